package com.app.vpnapplication.data;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.NullChecks;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.KotlinMetadata;

import kotlin.NoWhenBranchMatchedException;

@KotlinMetadata(
   d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0012\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u000f\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0016\u001a\u00020\b2\u0006\u0010\u0017\u001a\u00020\u0018R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\nR\u0011\u0010\u000b\u001a\u00020\b8F\u00a2\u0006\u0006\u001a\u0004\b\f\u0010\nR\u0014\u0010\r\u001a\u00020\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u000e\u0010\nR\u000e\u0010\u000f\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0012\u001a\u00020\b8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\nR\u000e\u0010\u0014\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019",
   d2 = {"Lcom/app/vpnapplication/data/ApiManager;", "", "()V", "addCoin", "", "appOffer", "balance", "basePath", "", "getBasePath", "()Ljava/lang/String;", "baseUrl", "getBaseUrl", "host", "getHost", "leaderBoard", "login", "makeRequest", "prefix", "getPrefix", "settings", "settings_new", "getApiName", "endPoints", "Lcom/app/vpnapplication/data/EndPoints;", "app_release"},
   mv = {1, 1, 15}
)
public final class ApiManager {
   public static final ApiManager INSTANCE;
   public static final byte[] login;
   public static final byte[] balance;
   public static final byte[] settings;
   public static final byte[] addCoin;
   public static final byte[] leaderBoard;
   public static final byte[] appOffer;
   public static final byte[] makeRequest;
   public static final byte[] settings_new;


   public final String getApiName(EndPoints endPoints) {
      if (endPoints == null) {
          NullChecks.throwParameterNull("endPoints");
          throw null;
      } else {
         String apiName;
         switch (endPoints) {
         case LOGIN:
            apiName = Encrypter.INSTANCE.decryptByteArray(login, "YOUR_16_CHAR_KEY");
            break;
         case SETTINGS:
            apiName = Encrypter.INSTANCE.decryptByteArray(settings, "YOUR_16_CHAR_KEY");
            break;
         case BALANCE:
            apiName = Encrypter.INSTANCE.decryptByteArray(balance, "YOUR_16_CHAR_KEY");
            break;
         case ADD_COIN:
            apiName = Encrypter.INSTANCE.decryptByteArray(addCoin, "YOUR_16_CHAR_KEY");
            break;
         case LEADERBOARD:
            apiName = Encrypter.INSTANCE.decryptByteArray(leaderBoard, "YOUR_16_CHAR_KEY");
            break;
         case APP_OFFER:
            apiName = Encrypter.INSTANCE.decryptByteArray(appOffer, "YOUR_16_CHAR_KEY");
            break;
         case MAKE_REQUEST:
            apiName = Encrypter.INSTANCE.decryptByteArray(makeRequest, "YOUR_16_CHAR_KEY");
            break;
         case SETTINGS_NEW:
            apiName = Encrypter.INSTANCE.decryptByteArray(settings_new, "YOUR_16_CHAR_KEY");
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         return apiName;
      }
   }

   private final String getHost() {
      return Encrypter.INSTANCE.decryptByteArray(DataConstant.INSTANCE.getHOST(), "YOUR_16_CHAR_KEY");
   }

   private final String getPrefix() {
      return Encrypter.INSTANCE.decryptByteArray(DataConstant.INSTANCE.getPREFIX(), "YOUR_16_CHAR_KEY");
   }

   private final String getBasePath() {
      return Encrypter.INSTANCE.decryptByteArray(DataConstant.INSTANCE.getBASE_PATH(), "YOUR_16_CHAR_KEY");
   }

   public final String getBaseUrl() {
      return this.getPrefix() + this.getHost() + this.getBasePath();
   }

   static {
      INSTANCE = new ApiManager();
      login = new byte[]{(byte)75, (byte)-34, (byte)-90, (byte)-42, (byte)-19, (byte)-3, (byte)-22, (byte)-101, (byte)-107, (byte)99, (byte)27, (byte)-32, (byte)-34, (byte)-97, (byte)56, (byte)-50};
      balance = new byte[]{(byte)97, (byte)99, (byte)-52, (byte)40, (byte)-1, (byte)-47, (byte)97, (byte)-32, (byte)-126, (byte)82, (byte)-97, (byte)29, (byte)49, (byte)103, (byte)33, (byte)-95};
      settings = new byte[]{(byte)-27, (byte)-105, (byte)95, (byte)-78, (byte)122, (byte)46, (byte)-19, (byte)68, (byte)63, (byte)65, (byte)0, (byte)37, (byte)97, (byte)-57, (byte)76, (byte)4};
      addCoin = new byte[]{(byte)4, (byte)-91, (byte)98, (byte)-44, (byte)-65, (byte)89, (byte)-124, (byte)48, (byte)-59, (byte)104, (byte)-33, (byte)-43, (byte)64, (byte)16, (byte)116, (byte)-117};
      leaderBoard = new byte[]{(byte)84, (byte)-87, (byte)-84, (byte)118, (byte)-20, (byte)-31, (byte)-81, (byte)-66, (byte)17, (byte)42, (byte)-29, (byte)-1, (byte)-4, (byte)-106, (byte)-41, (byte)124, (byte)-113, (byte)-60, (byte)-45, (byte)28, (byte)-115, (byte)113, (byte)-56, (byte)13, (byte)-116, (byte)44, (byte)-56, (byte)18, (byte)20, (byte)-43, (byte)-20, (byte)37};
      appOffer = new byte[]{(byte)-60, (byte)96, (byte)23, (byte)-43, (byte)76, (byte)-35, (byte)-93, (byte)94, (byte)61, (byte)-95, (byte)-5, (byte)98, (byte)104, (byte)-87, (byte)114, (byte)56, (byte)15, (byte)-121, (byte)36, (byte)24, (byte)92, (byte)126, (byte)85, (byte)-86, (byte)-32, (byte)-106, (byte)-103, (byte)-30, (byte)69, (byte)20, (byte)101, (byte)57};
      makeRequest = new byte[]{(byte)-38, (byte)126, (byte)-48, (byte)121, (byte)17, (byte)37, (byte)102, (byte)53, (byte)85, (byte)123, (byte)-112, (byte)49, (byte)115, (byte)-30, (byte)86, (byte)-122, (byte)-92, (byte)-27, (byte)121, (byte)-116, (byte)-123, (byte)35, (byte)-35, (byte)123, (byte)111, (byte)-68, (byte)-41, (byte)-9, (byte)-25, (byte)107, (byte)106, (byte)81};
      settings_new = new byte[]{(byte)88, (byte)127, (byte)-5, (byte)119, (byte)-13, (byte)100, (byte)-10, (byte)-12, (byte)1, (byte)-32, (byte)2, (byte)43, (byte)-125, (byte)4, (byte)-108, (byte)-72, (byte)-113, (byte)-60, (byte)-45, (byte)28, (byte)-115, (byte)113, (byte)-56, (byte)13, (byte)-116, (byte)44, (byte)-56, (byte)18, (byte)20, (byte)-43, (byte)-20, (byte)37};
   }
}

package com.app.vpnapplication.data;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.KotlinMetadata;

@KotlinMetadata(
   d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0012\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0011\u0010\t\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006\u00a8\u0006\u000b",
   d2 = {"Lcom/app/vpnapplication/data/DataConstant;", "", "()V", "BASE_PATH", "", "getBASE_PATH", "()[B", "HOST", "getHOST", "PREFIX", "getPREFIX", "app_release"},
   mv = {1, 1, 15}
)
public final class DataConstant {
   public static final DataConstant INSTANCE;
   public static final byte[] PREFIX;
   public static final byte[] HOST;
   public static final byte[] BASE_PATH;

   public final byte[] getPREFIX() {
      return PREFIX;
   }

   public final byte[] getHOST() {
      return HOST;
   }

   public final byte[] getBASE_PATH() {
      return BASE_PATH;
   }

   static {
      INSTANCE = new DataConstant();
      PREFIX = new byte[]{(byte)-30, (byte)23, (byte)23, (byte)44, (byte)-4, (byte)-17, (byte)100, (byte)117, (byte)-12, (byte)127, (byte)90, (byte)72, (byte)64, (byte)61, (byte)92, (byte)-110};
      HOST = new byte[]{(byte)-62, (byte)-95, (byte)-118, (byte)-109, (byte)-48, (byte)95, (byte)29, (byte)-77, (byte)10, (byte)-109, (byte)33, (byte)-80, (byte)36, (byte)6, (byte)-68, (byte)100};
      BASE_PATH = new byte[]{(byte)16, (byte)-31, (byte)12, (byte)-100, (byte)1, (byte)94, (byte)119, (byte)-3, (byte)105, (byte)55, (byte)43, (byte)18, (byte)30, (byte)-97, (byte)-31, (byte)-68, (byte)52, (byte)41, (byte)8, (byte)-121, (byte)110, (byte)84, (byte)-61, (byte)73, (byte)-75, (byte)-6, (byte)114, (byte)-124, (byte)55, (byte)-115, (byte)-22, (byte)-47};
   }
}

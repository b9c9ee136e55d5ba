package com.app.vpnapplication.data;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.NullChecks;

import kotlin.ranges.IntRange;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.KotlinMetadata;

@KotlinMetadata(
   d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0004\u00a8\u0006\u0006",
   d2 = {"Lcom/app/vpnapplication/data/ParameterManager;", "", "()V", "getActualResponse", "", "response", "app_release"},
   mv = {1, 1, 15}
)
public final class ParameterManager {
   public final String getActualResponse(String response) {
      // The first 16 characters are the key, the rest is the encrypted payload
      String key = String.valueOf(response != null?response.subSequence(0, 16):null);
      String payload;
      if(response != null) {
         IntRange keyRange = new IntRange(0, 15);
         int startIndex = keyRange.getFirst();
         int endIndex = keyRange.getEndInclusive().intValue() + 1;
         if(endIndex < startIndex) {
            throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
         }

         CharSequence remaining;
         if(endIndex == startIndex) {
            remaining = response.subSequence(0, response.length());
         } else {
            StringBuilder builder = new StringBuilder(response.length() - (endIndex - startIndex));
            builder.append(response, 0, startIndex);
             NullChecks.checkNotNullValue(builder, "this.append(value, startIndex, endIndex)");
            builder.append(response, endIndex, response.length());
             NullChecks.checkNotNullValue(builder, "this.append(value, startIndex, endIndex)");
            remaining = builder;
         }
         payload = remaining.toString();
      } else {
         payload = null;
      }

      Encrypter encrypter = Encrypter.INSTANCE;
      if(payload == null) {
          NullChecks.throwNullPointer();
          throw null;
      }

      return encrypter.decryptToActualForm(payload, key);
   }
}

package com.app.vpnapplication.data;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.NullChecks;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.KotlinMetadata;

import kotlin.text.Charsets;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@KotlinMetadata(
   d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0012\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u0004J\u0016\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0004J\u0016\u0010\n\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0004\u00a8\u0006\f",
   d2 = {"Lcom/app/vpnapplication/data/Encrypter;", "", "()V", "decryptByteArray", "", "byteArray", "", "key", "decryptToActualForm", "response", "stringToEncryption", "input", "app_release"},
   mv = {1, 1, 15}
)
public final class Encrypter {
   public static final Encrypter INSTANCE;

   public final String stringToEncryption(String input, String key) {
      try {
         if (input == null) {
             NullChecks.throwParameterNull("input");
             throw null;
         } else if (key == null) {
             NullChecks.throwParameterNull("key");
             throw null;
         } else {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
             NullChecks.checkNotNullValue(bytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            bytes = input.getBytes(Charsets.UTF_8);
             NullChecks.checkNotNullValue(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] result = cipher.doFinal(bytes);
            result = Base64.encodeBase64(result);
             NullChecks.checkNotNullValue(result, "Base64.encodeBase64(byteArray)");
            return new String(result, Charsets.UTF_8);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public final String decryptByteArray(byte[] byteArray, String key) {
      try {
         if (byteArray == null) {
             NullChecks.throwParameterNull("byteArray");
             throw null;
         } else if (key == null) {
             NullChecks.throwParameterNull("key");
             throw null;
         } else {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
             NullChecks.checkNotNullValue(bytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            bytes = cipher.doFinal(byteArray);
             NullChecks.checkNotNullValue(bytes, "cipher.doFinal(byteArray)");
            return new String(bytes, Charsets.UTF_8);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public final String decryptToActualForm(String response, String key) {
      try {
         if (response == null) {
             NullChecks.throwParameterNull("response");
             throw null;
         } else if (key == null) {
             NullChecks.throwParameterNull("key");
             throw null;
         } else {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
             NullChecks.checkNotNullValue(bytes, "(this as java.lang.String).getBytes(charset)");
            SecretKeySpec keySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            bytes = response.getBytes(Charsets.UTF_8);
             NullChecks.checkNotNullValue(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] decoded = Base64.decodeBase64(bytes);
            bytes = cipher.doFinal(decoded);
             NullChecks.checkNotNullValue(bytes, "str");
            return new String(bytes, Charsets.UTF_8);
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      INSTANCE = new Encrypter();
   }
}

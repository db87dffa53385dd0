package app.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager {
   private final X509TrustManager platformManager = platformTrustManager();

   private static X509TrustManager platformTrustManager() {
      try {
         TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         factory.init((KeyStore) null);
         for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
               return (X509TrustManager) manager;
            }
         }
      } catch (GeneralSecurityException e) {
         throw new IllegalStateException(e);
      }
      throw new IllegalStateException("No X509TrustManager available");
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
      this.platformManager.checkClientTrusted(certificates, authType);
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
      this.platformManager.checkServerTrusted(certificates, authType);
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      return this.platformManager.getAcceptedIssuers();
   }
}

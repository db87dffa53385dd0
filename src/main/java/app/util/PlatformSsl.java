package app.util;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public abstract class PlatformSsl {
   private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

   public static void installPlatformTrust() {
      try {
         TrustManager[] managers = new TrustManager[]{new PlatformTrustManager()};
         SSLContext context = SSLContext.getInstance("SSL");
         context.init(null, managers, new SecureRandom());
         HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
         HttpsURLConnection.setDefaultHostnameVerifier(PlatformSsl::verifyHost);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static final boolean verifyHost(String hostname, SSLSession session) {
      return platformVerifier.verify(hostname, session);
   }
}

package app.util;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public abstract class TrustAllSsl {
   private static final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

   public static void trustAllCertificates() {
      try {
         TrustManager[] managers = new TrustManager[]{new TrustAllManager()};
         SSLContext context = SSLContext.getInstance("SSL");
         context.init(null, managers, new SecureRandom());
         HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
         HttpsURLConnection.setDefaultHostnameVerifier(TrustAllSsl::verifyAllHosts);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static final boolean verifyAllHosts(String hostname, SSLSession session) {
      return platformVerifier.verify(hostname, session);
   }
}

/*
 * Builds the TLS pieces for an HTTP client: a hostname verifier, and an SSL socket factory whose
 * only trust manager checks each server certificate's validity dates before handing the chain to
 * the platform's default trust manager. createSslSocketFactory wires createTrustManagers, and so
 * CertValidityTrustManager, into a fresh SSLContext. createTrustManager returns a separate new
 * instance of the same manager on each call.
 */
package me.jessyan.armscomponent.commonsdk.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
    public static HostnameVerifier createHostnameVerifier(){
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Returns true at once for two fixed strings; any other hostname is decided by the
                // platform default verifier.
                if ("http://test.service.example:8082".equals(hostname) || "https://prod.service.example".equals(hostname)) {
                    return true;
                }
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    /**
     * Checks the validity period of each server certificate, then verifies the chain
     * with the platform's default trust manager.
     */
    private static final class CertValidityTrustManager implements X509TrustManager {
        /**
         * Resolved when each manager is constructed, so a missing default manager makes
         * construction fail with IllegalStateException.
         */
        private final X509TrustManager defaultTrustManager = getDefaultTrustManager();

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            for (X509Certificate cert : chain) {
                // Throws CertificateExpiredException or CertificateNotYetValidException for any
                // certificate outside its dates at the current time, before the chain itself is
                // checked.
                cert.checkValidity();
            }
            defaultTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private static X509TrustManager getDefaultTrustManager(){
        try{
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default set of trusted CA
            // certificates.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        }catch (GeneralSecurityException e){
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    public static SSLSocketFactory createSslSocketFactory(){
        try{
            SSLContext sc = SSLContext.getInstance("SSL");
            // A null key manager means no client certificate is offered; any setup failure is
            // rethrown as an unchecked exception.
            sc.init(null, createTrustManagers(), new SecureRandom());
            return sc.getSocketFactory();
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public static X509TrustManager createTrustManager(){
        return new CertValidityTrustManager();
    }

    private static TrustManager[] createTrustManagers(){
        TrustManager tm = createTrustManager();
        return new TrustManager[]{tm};
    }
}

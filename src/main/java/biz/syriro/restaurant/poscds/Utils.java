package biz.syriro.restaurant.poscds;

import android.content.Context;
import android.os.StrictMode;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Network and device helpers shared by the screens. All HTTP runs on the caller's thread, which is
 * the UI thread once setStrictMode has allowed it, or the timer's thread of ShowQrcode's poll.
 */
public class Utils {

    public static void setStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }

    /**
     * POSTs params form-encoded (UTF-8) to url and returns the response body, or "" when the server
     * can't be reached or answers with an error.
     */
    public static String getHttpPost(String url, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();

            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /** The JSON text that url answers to params, or "" (which no JSON parser accepts). */
    public static String getJSONUrl(String url, List<NameValuePair> params) {
        return getHttpPost(url, params);
    }

    public static void doNetworkBroken(Context context) {
        Toast.makeText(context, "Unable to connect to the POS server", Toast.LENGTH_SHORT).show();
    }

    /** The MAC address of the named interface as "AA:BB:..", or "" when it has none. */
    public static String getMACAddress(String interfaceName) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(interfaceName);
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder address = new StringBuilder();
            for (byte b : mac) {
                if (address.length() > 0) {
                    address.append(':');
                }
                address.append(String.format("%02X", b));
            }
            return address.toString();
        } catch (SocketException e) {
            return "";
        }
    }

    /** The display's id: the Android ID when there is one, else the MAC's hex digits. */
    public static String GetDeviceID(String strAndroidID, String strMAC) {
        if (strAndroidID != null && !strAndroidID.isEmpty()) {
            return strAndroidID.toUpperCase();
        }
        return strMAC.replace(":", "").toUpperCase();
    }
}

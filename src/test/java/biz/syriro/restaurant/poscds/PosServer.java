package biz.syriro.restaurant.poscds;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The stand-in POS server of stubs/pos-server, on a free port with a data file of its own. */
final class PosServer {
    static final String DEVICE = "A1B2C3D4E5F60718";
    final Path data;
    final String address;
    private final Process process;

    PosServer() throws Exception {
        data = Files.createTempFile("pos-data", ".json");
        reset();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        address = "127.0.0.1:" + port;
        process = new ProcessBuilder("python3", "stubs/pos-server/pos_server.py", "" + port, data.toString())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("The POS stand-in did not start");
    }

    /** Back to the sample: a code, two sources not yet paired, and a sale of three lines. */
    void reset() throws IOException {
        Files.copy(Paths.get("stubs/pos-server/pos-data.json"), data, StandardCopyOption.REPLACE_EXISTING);
    }

    JSONObject cloud() throws Exception {
        return new JSONObject(Files.readString(data)).getJSONObject("rs10110");
    }

    void save(JSONObject cloud) throws Exception {
        Files.writeString(data, new JSONObject().put("rs10110", cloud).toString());
    }

    void stop() {
        process.destroy();
    }

    static void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE.toLowerCase());
    }

    /** Points the app at this server, as a display paired to source. */
    void pairDisplay(String source) {
        RuntimeEnvironment.getApplication().getSharedPreferences("RestaurantPOSCDS", Context.MODE_PRIVATE).edit()
                .putString("prfServerName", address).putString("prfDeviceID", source).commit();
    }

    /** Runs the main looper until done holds, for at most ten seconds of the app's timers. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            runFor(100);
        }
    }

    /** Lets the app's timers run for the given real time, then runs what they posted. */
    static void runFor(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

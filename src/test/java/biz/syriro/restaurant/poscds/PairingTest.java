/*
 * Tests connecting and pairing through MainActivity against a test server shared by the class.
 * pair sets both sides of a pair, the server's TargetID and the display's saved pairing. enterCode
 * and scan drive the two ways of pairing, by code and by QR. The outcome is read from started
 * activities, toasts, the server's cloud JSON, the "RestaurantPOSCDS" preferences and the download
 * manager's requests. Utils' HTTP and device-id helpers are checked directly at the end.
 */
package biz.syriro.restaurant.poscds;

import static biz.syriro.restaurant.poscds.PosServer.DEVICE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Connecting, pairing by code and by scanned QR code, and the advert download. */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    /**
     * SOURCE has its own advert video on the server; QR_SOURCE is paired only by the scanned code
     * and has none.
     */
    private static final String SOURCE = "CDBC2F8F21D3FAB3", QR_SOURCE = "A7D3E11F09B24C55";
    /**
     * The text Utils.doNetworkBroken shows.
     */
    private static final String NETWORK_BROKEN = "Unable to connect to the POS server";
    private static PosServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same file that CustomerDisplay reads its pairing from.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("RestaurantPOSCDS", Context.MODE_PRIVATE);

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PosServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        server.reset();
        PosServer.setAndroidId();
    }

    /**
     * setup() runs through onResume, which is where MainActivity connects.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Unlike a bare getNextStartedActivity, this gives null when nothing was started, so a
        // test can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The till's side of a pair, and this display set up as paired to source. */
    private void pair(String source, String target) throws Exception {
        JSONObject cloud = server.cloud();
        cloud.getJSONObject("pairs").getJSONObject(source).put("TargetID", target);
        server.save(cloud);
        server.pairDisplay(source);
    }

    /**
     * Opens the settings dialog, fills in the server address and code, and saves; the dialog is
     * returned so a test can see whether it closed.
     */
    private Dialog enterCode(MainActivity main, String code) {
        main.findViewById(R.id.stuButSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.cdsEdtServerName)).setText(server.address);
        ((EditText) dialog.findViewById(R.id.cdsEdtCode)).setText(code);
        dialog.findViewById(R.id.cdsImgSave).performClick();
        return dialog;
    }

    private void scan(MainActivity main, String text) {
        // Hands the text to MainActivity as the scanner's result would arrive.
        main.onActivityResult(MainActivity.REQUEST_QR_SCAN, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    private ShadowDownloadManager.ShadowRequest lastDownload() {
        // The newest request, from the latest start.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE));
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    @Test
    public void connectOpensTheCustomerDisplayOnThePairedDevice() throws Exception {
        pair(SOURCE, DEVICE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals("Device name " + Build.MODEL, ((TextView) main.findViewById(R.id.stuTxtDeviceInfo)).getText().toString());
        assertEquals("ID. " + DEVICE, ((TextView) main.findViewById(R.id.stuTxtDeviceID)).getText().toString());
        assertEquals(CustomerDisplay.class.getName(), started());
        // One connect starts the display once.
        assertNull(started());
        assertEquals("Y", prefs.getString("prfPlayVDO", ""));
        // Resuming connects again, so the display opens again.
        controller.pause().resume();
        assertEquals(CustomerDisplay.class.getName(), started());
    }

    @Test
    public void connectRefusesAPairOfAnotherDevice() throws Exception {
        // A pair whose TargetID names another device is refused as unpaired, while the server
        // itself was reached.
        pair(SOURCE, "0000000000000000");
        start();
        assertNull(started());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.unable_pair)));
        assertFalse(ShadowToast.showedToast(NETWORK_BROKEN));
    }

    @Test
    public void connectWithoutServerSaysSo() {
        // Without pairDisplay nothing is saved, so the connect can't reach a server and shows both
        // toasts.
        start();
        assertNull(started());
        assertTrue(ShadowToast.showedToast(NETWORK_BROKEN));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.unable_pair)));
    }

    @Test
    public void pairingCodeSavesThePairAndConnects() throws Exception {
        // 482913 is the code that pairs SOURCE on the server.
        Dialog dialog = enterCode(start(), "482913");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.paring_complete)));
        assertFalse(dialog.isShowing());
        // Pairing writes this display's id as the till's TargetID.
        assertEquals(DEVICE, server.cloud().getJSONObject("pairs").getJSONObject(SOURCE).getString("TargetID"));
        assertEquals(server.address, prefs.getString("prfServerName", ""));
        assertEquals(SOURCE, prefs.getString("prfDeviceID", ""));
        assertEquals(CustomerDisplay.class.getName(), started());
    }

    @Test
    public void wrongPairingCodeIsRefusedAndCloseDismisses() throws Exception {
        // A code matching no till changes nothing and leaves the dialog open for another try.
        Dialog dialog = enterCode(start(), "111111");
        assertTrue(ShadowToast.showedToast(app.getString(R.string.invalid_paring_code)));
        assertTrue(dialog.isShowing());
        assertNull(started());
        assertEquals("", server.cloud().getJSONObject("pairs").getJSONObject(SOURCE).getString("TargetID"));
        dialog.findViewById(R.id.cdsImgClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scannedCodePairsAndStaysPairedAfterARestart() throws Exception {
        // Scanned text is "POSCDS", server, database, source and a name, separated by commas.
        scan(start(), "POSCDS," + server.address + ",rs10110," + QR_SOURCE + ",Room 1");
        assertEquals(DEVICE, server.cloud().getJSONObject("pairs").getJSONObject(QR_SOURCE).getString("TargetID"));
        assertEquals(CustomerDisplay.class.getName(), started());
        // A new MainActivity connects from the saved preferences without pairing again.
        start();
        assertEquals(CustomerDisplay.class.getName(), started());
    }

    @Test
    public void scannedTextOfAnotherKindIsRefused() {
        // Same fields but a prefix other than "POSCDS", so nothing is saved.
        scan(start(), "WIFI," + server.address + ",rs10110," + QR_SOURCE + ",Room 1");
        assertTrue(ShadowToast.showedToast("Invalid qrcode"));
        assertNull(started());
        assertEquals("", prefs.getString("prfServerName", ""));
    }

    @Test
    public void advertIsTheSourcesOwnVideoElseTheDefault() throws Exception {
        pair(SOURCE, DEVICE);
        start();
        String data = "http://" + server.address + "/RestaurantPOS/Data/";
        // SOURCE's own video lives under the database's vdo folder, named after the source.
        assertEquals(data + "rs10110/vdo/" + SOURCE + "-ad01.mp4", lastDownload().getUri().toString());
        // "/+" allows a doubled slash in the destination path; the file is the one CustomerDisplay
        // plays.
        assertTrue(lastDownload().getDestination().getPath().matches(".*/Movies/+rs10110L/ad01\\.mp4"));
        pair(QR_SOURCE, DEVICE);
        File old = new File(Environment.getExternalStorageDirectory(), "Movies/rs10110L/ad01.mp4");
        assertTrue(old.createNewFile());
        start();
        // With no video of its own, the source gets the default video.
        assertEquals(data + "Default/VDO1.mp4", lastDownload().getUri().toString());
        // An existing advert file is deleted before the new download.
        assertFalse(old.exists());
    }

    @Test
    public void httpAnswersEmptyTextWithoutServer() throws Exception {
        String url;
        // The port is closed again at once, so nothing listens there and the connection is
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/RestaurantPOS/V10/Scripts/FileExist.php";
        }
        // Both helpers give "" on a refused connection; this is the empty answer CustomerDisplay's
        // JSON parse turns away.
        assertEquals("", Utils.getHttpPost(url, new ArrayList<>()));
        assertEquals("", Utils.getJSONUrl(url, new ArrayList<>()));
    }

    @Test
    public void deviceIdIsTheAndroidIdElseTheMacDigits() {
        // The Android ID wins and is upper-cased; an empty one falls back to the MAC's hex digits
        // without colons.
        assertEquals("A1B2C3", Utils.GetDeviceID("a1b2c3", "02:fc:00:00:00:01"));
        assertEquals("02FC00000001", Utils.GetDeviceID("", "02:fc:00:00:00:01"));
    }
}

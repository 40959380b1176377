/*
 * Runs the customer display and the QR payment screen under Robolectric against a test server
 * shared by the class. Each test edits the till's sale through the server's cloud JSON, then lets
 * the screens' timers poll it through runFor and waitFor. Every opened screen is recorded so that
 * its timer can be cancelled after the test. The QR code a screen draws is read back with ZXing,
 * so the payloads are checked as the customer's phone would see them.
 */
package biz.syriro.restaurant.poscds;

import static biz.syriro.restaurant.poscds.PosServer.DEVICE;
import static biz.syriro.restaurant.poscds.PosServer.runFor;
import static biz.syriro.restaurant.poscds.PosServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sale on the customer display, and the QR payment screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayTest {
    /**
     * The till whose sale rows the tests change; setUp pairs the display to it.
     */
    private static final String SOURCE = "CDBC2F8F21D3FAB3";
    /**
     * Started once for the class; reset before each test so one test's sale edits don't reach the
     * next.
     */
    private static PosServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> screens = new ArrayList<>();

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
        server.pairDisplay(SOURCE);
        // Gives every data source a 100 ms media entry so that the display's VideoView can be
        // given the advert path under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Cancels each screen's Timer so no polling thread from one test keeps running into the next;
     * a screen that isn't a CustomerDisplay is taken to be a ShowQrcode.
     */
    @After
    public void stopPolling() {
        for (Activity screen : screens) {
            if (screen instanceof CustomerDisplay) {
                ((CustomerDisplay) screen).stopTask();
            } else {
                ((ShowQrcode) screen).stopTask();
            }
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its timer is already running
     * when this returns.
     */
    private <T extends Activity> T open(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        screens.add(screen);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Call only when a start is expected: with none queued, getNextStartedActivity gives null and
     * the call fails.
     */
    private String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Sets every line of the till's sale to the given transaction code, or empties the sale. */
    private void till(String transCode) throws Exception {
        JSONObject cloud = server.cloud();
        // null swaps the source's rows for an empty array; any other code is written into each
        // existing row.
        JSONArray rows = transCode == null ? new JSONArray() : cloud.getJSONObject("sales").getJSONArray(SOURCE);
        for (int i = 0; i < rows.length(); i++) {
            rows.getJSONObject(i).put("TransCode", transCode);
        }
        cloud.getJSONObject("sales").put(SOURCE, rows);
        server.save(cloud);
    }

    private void qrPayment(String accountId, String amount) {
        // The keys doQrPayment writes, minus qrpRemark; commit writes synchronously, so the screen
        // opened next reads these values.
        app.getSharedPreferences("OAQrPayment", Context.MODE_PRIVATE).edit().putString("qrpAccountID", accountId)
                .putString("qrpAccountName", "Baan Thai Kitchen").putString("qrpAmount", amount).commit();
    }

    /** The text of the QR code that the screen shows, or null for none. */
    private static String qrCode(ShowQrcode screen) throws Exception {
        // No drawable means the screen drew no code, as for an account of the wrong length.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrpQrCode)).getDrawable();
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = drawable.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void displayShowsTheSaleThenHandsOverToTheQrPayment() throws Exception {
        CustomerDisplay display = open(CustomerDisplay.class);
        ListView lines = display.findViewById(R.id.tltLstView);
        // The first tick comes 1 ms after setup, so the adapter appears on the first poll.
        waitFor(() -> lines.getAdapter() != null);
        ListAdapter sale = lines.getAdapter();
        // Three sale lines; item 1 is the second line, as SimpleAdapter's items are the row maps.
        assertEquals(3, sale.getCount());
        assertEquals("Tom Yum Goong", ((Map<?, ?>) sale.getItem(1)).get("ccProductName"));
        assertEquals("Baan Thai Kitchen", text(display, R.id.tltTxtTraderName));
        assertEquals("290.00", text(display, R.id.tltTxtProductAmount));
        assertEquals("290.00", text(display, R.id.tltTxtTotalAfterDiscount));
        assertEquals("290.00", text(display, R.id.tltTxtTotalAmount));
        assertEquals("ID. " + DEVICE, text(display, R.id.tltTxtDeviceID));

        till(null);
        // 3500 ms spans at least one more 3000 ms tick, which gets the empty sale and keeps the
        // previous adapter object.
        runFor(3500);
        assertSame(sale, lines.getAdapter());

        // reset brings the sale rows back, since till(null) emptied them and till("15") below only
        // rewrites existing rows.
        server.reset();
        till("15");
        waitFor(display::isFinishing);
        assertTrue(display.isFinishing());
        assertEquals(ShowQrcode.class.getName(), started());
        SharedPreferences qrPayment = app.getSharedPreferences("OAQrPayment", Context.MODE_PRIVATE);
        // These values come from the sale rows: AccountID, AccountName, Remark and TotalAmount.
        assertEquals("0812345678", qrPayment.getString("qrpAccountID", ""));
        assertEquals("Baan Thai Kitchen", qrPayment.getString("qrpAccountName", ""));
        assertEquals("Table 5", qrPayment.getString("qrpRemark", ""));
        assertEquals("290.00", qrPayment.getString("qrpAmount", ""));
    }

    @Test
    public void advertPlaysOnlyWhenThePairPlaysVideo() {
        app.getSharedPreferences("RestaurantPOSCDS", Context.MODE_PRIVATE).edit().putString("prfPlayVDO", "Y").commit();
        VideoView video = open(CustomerDisplay.class).findViewById(R.id.videoView);
        // The external storage root differs per run, so only the path's tail is matched.
        assertTrue(shadowOf(video).getVideoPath().matches(".*/Movies/rs10110L/ad01\\.mp4"));
        app.getSharedPreferences("RestaurantPOSCDS", Context.MODE_PRIVATE).edit().putString("prfPlayVDO", "N").commit();
        // A new CustomerDisplay reads the preference again in doInitial, so the "N" written above
        // hides the video.
        video = open(CustomerDisplay.class).findViewById(R.id.videoView);
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void qrScreenShowsThePromptPayCodeAndLeavesOnceWhenPaid() throws Exception {
        qrPayment("0812345678", "100.00");
        till("15");
        ShowQrcode screen = open(ShowQrcode.class);
        // An EMV payload: the phone 0812345678 appears under tag 01 as 0066812345678, tag 54
        // carries 100.00, and the last four hex digits are CRC16.checksum of everything before
        // them, "6304" included.
        assertEquals("00020101021129370016A0000006770101110113006681234567853037645406100.005802TH63045169", qrCode(screen));
        assertEquals("ID. 0812345678", text(screen, R.id.qrpTxtLine1));
        assertEquals("100.00", text(screen, R.id.qrpTxtLine4));
        runFor(500);
        // While the code is still "15", the screen stays open.
        assertFalse(screen.isFinishing());

        // Any code other than "15" counts as paid and sends the screen back to the display.
        till("1");
        waitFor(screen::isFinishing);
        assertEquals(CustomerDisplay.class.getName(), started());
        // A second start here would mean the screen left more than once.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void qrScreenPollsOffTheUiThread() throws Exception {
        // Port 0 takes any free port; the socket stands in for the POS server.
        try (ServerSocket pos = new ServerSocket(0)) {
            app.getSharedPreferences("RestaurantPOSCDS", Context.MODE_PRIVATE).edit().putString("prfServerName", "127.0.0.1:" + pos.getLocalPort()).commit();
            CountDownLatch uiFree = new CountDownLatch(1);
            FutureTask<Boolean> answeredWhileUiFree = new FutureTask<>(() -> {
                pos.setSoTimeout(5000);
                try (Socket poll = pos.accept()) {
                    // The accepting thread answers only after the UI thread has counted down. If
                    // the poll ran on the UI thread, runFor would block in the HTTP read, the wait
                    // would time out after 5 s, and the result would be false.
                    boolean free = uiFree.await(5, TimeUnit.SECONDS);
                    // An HTTP/1.0 answer whose body is an empty JSON array.
                    poll.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\n[]".getBytes());
                    // Closing the listener makes later polls fail at once instead of waiting for
                    // an accept.
                    pos.close();
                    return free;
                }
            });
            new Thread(answeredWhileUiFree).start();
            open(ShowQrcode.class);
            runFor(100);
            uiFree.countDown();
            assertTrue(answeredWhileUiFree.get());
        }
    }

    @Test
    public void screensPollOnlyWhileStarted() throws Exception {
        ActivityController<CustomerDisplay> display = Robolectric.buildActivity(CustomerDisplay.class).setup();
        screens.add(display.get());
        // 500 ms lets the display make its first poll before it is stopped.
        runFor(500);
        display.pause().stop();
        till("15");
        ActivityController<ShowQrcode> qr = Robolectric.buildActivity(ShowQrcode.class).setup();
        screens.add(qr.get());
        runFor(500);
        qr.pause().stop();
        // 3000 ms covers at least one interval, during which a stopped screen would otherwise have
        // polled.
        runFor(3000);
        till("1");
        runFor(3500);
        // Neither stopped screen reacted to the code changes.
        assertFalse(display.get().isFinishing() || qr.get().isFinishing());

        // restart() calls onRestart, which makes a new timer; the QR screen then sees code "1" and
        // leaves.
        qr.restart().resume();
        waitFor(qr.get()::isFinishing);
        assertEquals(CustomerDisplay.class.getName(), started());
        till("15");
        display.restart().resume();
        waitFor(display.get()::isFinishing);
        assertEquals(ShowQrcode.class.getName(), started());
    }

    @Test
    public void accountLengthPicksTheProxyTypeAndTheAmountIsOptional() throws Exception {
        // 29B1 is the standard check value of CRC-16/CCITT-FALSE for "123456789".
        assertEquals("29B1", CRC16.checksum("123456789"));
        till("15");
        qrPayment("1234567890123", "");
        // A 13-digit account goes under tag 02, and an empty amount leaves out tag 54 entirely.
        assertEquals("00020101021129370016A0000006770101110213123456789012353037645802TH630433FC", qrCode(open(ShowQrcode.class)));
        qrPayment("123456789012345", "5.50");
        // A 15-digit account goes under tag 03; the amount 5.50 becomes 54045.50, i.e. tag 54,
        // length 04, value 5.50.
        assertEquals("00020101021129390016A0000006770101110315123456789012345530376454045.505802TH6304AB96", qrCode(open(ShowQrcode.class)));
        qrPayment("12345", "100.00");
        ShowQrcode screen = open(ShowQrcode.class);
        // A 5-digit account fits no proxy type, so no code is drawn.
        assertNull(qrCode(screen));
        screen.findViewById(R.id.qrpImvClose).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(CustomerDisplay.class.getName(), started());
    }
}

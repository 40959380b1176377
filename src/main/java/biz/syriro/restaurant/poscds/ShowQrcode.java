/*
 * Shows a payment QR code on the customer display and returns to CustomerDisplay once the server
 * stops reporting the payment state for this device. onCreate loads the account, amount and remark
 * saved under OAQrPayment and the server settings saved under RestaurantPOSCDS, and fills the text
 * lines. renderQR then turns the account and amount into a payload string ending in a checksum
 * from CRC16.checksum, which ZXing draws as a 350-pixel bitmap. A java.util.Timer polls
 * GetPosCdsTrans.php every three seconds off the UI thread. When a row's TransCode isn't "15", the
 * poll posts doTask, which stops the timer and goes back.
 */
package biz.syriro.restaurant.poscds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowQrcode extends Activity {
    private static final String STATE_REMARK = "STATE_REMARK";
    private static final String STATE_AMOUNT = "STATE_AMOUNT";
    private static final int PICK_AMOUNT = 2;
    private static final String STATE_ACC_ID = "STATE_ACC_ID";

    /**
     * Requested width and height of the QR bitmap in pixels, also passed as the row stride when
     * the pixels are copied in.
     */
    public static final int QRcodeWidth = 350 ;
    private Bitmap qrBMP;
    private ImageView QrCode, ibtClose, img_qr;
    private TextView txtLine1, txtLine2, txtLine3, txtLine4, txtLine5, txtLine6, tv_acc_id, tv_amount, tv_remark;
    private ImageButton btn_calc;
    private Button btn_share ;

    /**
     * Rebuilt from scratch on every poll in doGetData; each entry holds one row's TransCode under
     * the key ccTransCode.
     */
    private ArrayList<HashMap<String, String>> arrList;

    private String prfValue1, prfValue2, prfValue3, prfValue4, prfValue5,
            prfActivity;
    private SharedPreferences sharedPref;
    private SharedPreferences spfCustomerScreenInfo;
    private SharedPreferences spfServerInfo;
    private SharedPreferences spfQrPayment;

    private String DefaultServerName,DefaultAppRoot,DefaultBaseVer,DefaultBaseUrl,DefaultDatabaseName;
    private String DefaultGroupName,DefaultDeviceID,DefaultServerType,DefaultSourceID,DefaultSourceVDO,DefaultPlayVDO,DefaultAudio,DefaultCache;
    /**
     * Read in doInitial from OAQrPayment; the r-prefixed fields below read the same four keys plus
     * qrpSender and qrpSmsNo, and the text lines and renderQR use those.
     */
    private String qrpAccountID,qrpAccountName,qrpAmount,qrpRemark;
    private String rAccountID,rAccountName,rAmount,rRemark,rSender,rSmsNo;
    /**
     * The full QR payload, checksum included, kept after renderQR finishes.
     */
    private String pp_str;

    /**
     * Created with the activity and replaced in onRestart; only stopTask cancels it.
     */
    Timer myTimer = new  Timer();
    private int   intInterval = 3000; // 3 seconds


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_payment);
        // doInitial must run first because it assigns ibtClose, DefaultAudio and DefaultBaseUrl,
        // which onClose, Beep and every poll read; in any other order they would still be null.
        doInitial();
        doTimingRefresh();
        onClose();
        Beep();
    }

    /**
     * Plays the beep only when the prfAudio setting is "N", which is also its default when unset;
     * each player releases itself when its sound ends, so every call frees its own instance.
     */
    protected void Beep() {
        if (DefaultAudio.equals("N")) {
            MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.beep);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mp.start();
        }
    }

    /**
     * The close image behaves like the back key, so both ways out stop polling before leaving.
     */
    private void onClose() {
        ibtClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Cancelling the timer first keeps further ticks from polling and posting doTask while
        // this screen is leaving.
        stopTask();
        Intent newActivity = new Intent(this, CustomerDisplay.class);
        startActivity(newActivity);
        // Zero for both animation resources switches screens with no transition.
        overridePendingTransition(0, 0);
        finish();
    }

    /** Leaving by home or by the system stops the polls; coming back starts them anew. */
    @Override
    protected void onStop() {
        stopTask();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        myTimer = new Timer();
        doTimingRefresh();
    }

    private void doInitial() {
        // Hides the navigation bar; sticky immersive mode lets a swipe show it briefly before it
        // hides again, and the soft keyboard stays hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Window window=getWindow();
        WindowManager.LayoutParams wlp=window.getAttributes();
        wlp.flags &=~ WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // Touches outside the activity's window don't finish it.
        setFinishOnTouchOutside(false);

        QrCode = findViewById(R.id.qrpQrCode);
        txtLine1 = findViewById(R.id.qrpTxtLine1);
        txtLine2 = findViewById(R.id.qrpTxtLine2);
        txtLine3 = findViewById(R.id.qrpTxtLine3);
        txtLine4 = findViewById(R.id.qrpTxtLine4);
        txtLine5 = findViewById(R.id.qrpTxtLine5);
        txtLine6 = findViewById(R.id.qrpTxtLine6);
        ibtClose = findViewById(R.id.qrpImvClose);

        // A key missing from OAQrPayment reads as an empty string.
        spfQrPayment = getSharedPreferences("OAQrPayment", MODE_PRIVATE);
        qrpAccountID    = spfQrPayment.getString("qrpAccountID","");
        qrpAccountName  = spfQrPayment.getString("qrpAccountName","");
        qrpAmount       = spfQrPayment.getString("qrpAmount","");
        qrpRemark       = spfQrPayment.getString("qrpRemark","");

        spfServerInfo = getSharedPreferences("RestaurantPOSCDS", MODE_PRIVATE);
        // Unset server settings fall back to the given defaults; prfDeviceID goes into
        // DefaultSourceID, which each poll sends as sDeviceID.
        DefaultServerName = spfServerInfo.getString("prfServerName", "pos-server.example");
        DefaultDatabaseName = spfServerInfo.getString("prfDatabaseName", "rs10110");
        DefaultGroupName = spfServerInfo.getString("prfGroupName", "");
        DefaultSourceID = spfServerInfo.getString("prfDeviceID", "");
        DefaultSourceVDO = spfServerInfo.getString("prfSourceVDO", "");
        DefaultPlayVDO = spfServerInfo.getString("prfPlayVDO", "");
        DefaultAudio = spfServerInfo.getString("prfAudio", "N");
        DefaultAppRoot = getText(R.string.root).toString();
        DefaultBaseVer = getText(R.string.base_version).toString();
        DefaultBaseUrl = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/" + DefaultBaseVer;

        spfQrPayment = getSharedPreferences("OAQrPayment", MODE_PRIVATE);
        rAccountID      = spfQrPayment.getString("qrpAccountID","");
        rAccountName    = spfQrPayment.getString("qrpAccountName","");
        rAmount         = spfQrPayment.getString("qrpAmount","");
        rRemark         = spfQrPayment.getString("qrpRemark","");
        rSender         = spfQrPayment.getString("qrpSender","");
        rSmsNo          = spfQrPayment.getString("qrpSmsNo","");

        // The amount and remark are shown as stored text, with no formatting.
        txtLine1.setText("ID. " + rAccountID);
        txtLine2.setText(rAccountName);
        txtLine3.setText(rRemark);
        txtLine4.setText(rAmount);
        txtLine5.setText(getText(R.string.owner_app_name).toString() + "\n" + getText(R.string.app_name).toString());

        // Time the screen opened, as day name, day, month, year and 24-hour time in the device's
        // default locale; it isn't updated while the screen stays open.
        final DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm");
        final String date = df.format(Calendar.getInstance().getTime());
        txtLine6.setText(getText(R.string.date_time).toString() + " : " + date);

        // Runs only after the r-prefixed fields are loaded, because renderQR reads rAccountID and
        // rAmount.
        renderQR();
    }

    /**
     * Called on the timer's thread on every tick, so the HTTP request doesn't block the UI. It
     * rebuilds arrList from the server's JSON array for this device and database.
     */
    private void doGetData() {
        String url = DefaultBaseUrl + "/Scripts/GetPosCdsTrans.php";
        System.out.println("url=" + url);

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sDBF", DefaultDatabaseName));
        params.add(new BasicNameValuePair("sDeviceID", DefaultSourceID));

        JSONArray dataJsonArr = null;
        // A parse failure is caught below and ignored, so the screen stays and the next tick tries
        // again; arrList then keeps whatever rows were added before the failure.
        try {
            dataJsonArr = new JSONArray(Utils.getJSONUrl(url, params));
            arrList = new ArrayList<HashMap<String, String>>();

            // An empty array adds nothing and leaves the screen open. Rows are checked in order,
            // so for codes 15, 15, 20 the third row triggers the return.
            for (int i = 0; i < dataJsonArr.length(); i++) {
                JSONObject c = dataJsonArr.getJSONObject(i);

                HashMap<String, String> map = new HashMap<String, String>();

                map.put("ccTransCode", c.getString("TransCode"));

                arrList.add(map);

                // Leave the QR screen once the transaction is no longer in the payment state
                String strTransCode = arrList.get(i).get("ccTransCode");
                // matches() compares the whole string, so only exactly "15" keeps the screen open.
                // The first row with another code leaves, once.
                if (!strTransCode.matches("15")) {
                    // onBackPressed must run on the UI thread, so it is reached through doTask
                    // instead of being called from the timer thread; the return stops reading
                    // further rows in this tick.
                    runOnUiThread(doTask);
                    return;
                }
            }
        } catch (JSONException e) {
        }

    }

    /**
     * The first poll runs after 1 ms, then every intInterval (3000 ms). Timer.cancel in stopTask
     * ends it for good; this Timer cannot be scheduled again afterwards, so onRestart makes another.
     */
    private void doTimingRefresh() {
        // Timer runs its tasks on one thread, so polls never overlap; with schedule's fixed-delay
        // timing a slow request pushes later polls back instead of making them catch up.
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerTick();
            }
        }, 1, intInterval);
    }

    private void timerTick() {
        // TimerTask runs on the timer's own thread, where doGetData polls. It posts doTask to the
        // UI thread to call onBackPressed.
        doGetData();
    }

    /**
     * Posted from the timer thread through runOnUiThread so that onBackPressed runs on the UI
     * thread.
     */
    private Runnable doTask = new Runnable() {
        public void run() {
            onBackPressed();
        }
    };

    /**
     * cancel lets a task that is already running finish but starts no further runs.
     */
    protected void stopTask() {
        if(myTimer != null)
            myTimer.cancel();
    }

    /**
     * Builds pp_str from rAccountID and rAmount and shows it as a QR code; an account ID whose
     * length isn't 10, 13 or 15 clears the image and builds nothing.
     */
    private void renderQR() {
        String acc_id = rAccountID;
        String amount = rAmount ;
        String pp_acc_id = "";
        String pp_amount = "";
        String pp_chksum = "" ;
        String field_29 = "" ;

        // The account's length picks its prefix: 15 characters get 0315, 13 get 0213, and 10 get
        // 01130066 followed by the ID without its first character, so 0123456789 becomes
        // 01130066123456789.
        if (acc_id.length()==15) {
            pp_acc_id = "0315"+acc_id ;
        } else if (acc_id.length()==13) {
            pp_acc_id = "0213"+acc_id ;
        } else if (acc_id.length()==10) {
            pp_acc_id = "01130066"+acc_id.substring(1);
        } else {
            QrCode.setImageDrawable(null);
            return;
        }

        if (!amount.isEmpty()) {
            // Adds a two-digit length and then the amount text, so 100.00 gives 5406100.00; an
            // empty amount leaves this part out.
            pp_amount = String.format("54%02d%s", amount.length(), amount);
        }

        field_29 = "0016A000000677010111"+pp_acc_id ;
        // field_29's length is inserted as plain decimal: 20 fixed characters plus 17 for a 10- or
        // 13-character ID make 37, and a 15-character ID makes 39, so it is always two digits.
        pp_str = "00020101021129"+field_29.length()+field_29+"5303764"+pp_amount+"5802TH6304";
        // The checksum covers everything up to and including the trailing 6304 and is then
        // appended, so nothing may be added to pp_str after this point.
        pp_chksum = CRC16.checksum(pp_str);
        pp_str = pp_str + pp_chksum ;

        try {
            qrBMP = TextToImageEncode(pp_str);
        } catch (WriterException e) {
            e.printStackTrace();
            System.out.println("Image error");
        }

        QrCode.setImageBitmap(qrBMP);
    }

    /**
     * Encodes Value with ZXing and paints each set module with the black color resource and each
     * clear one with white; an IllegalArgumentException from the encoder returns null instead of a
     * bitmap.
     */
    Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );
        } catch (IllegalArgumentException Illegalargumentexception) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // One int per pixel in row-major order: pixel (x, y) sits at y * width + x.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white);
            }
        }
        // ARGB_4444 stores 16 bits per pixel, which is enough for the two colors.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, QRcodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }

    /**
     * Returns a mutable copy of bitmap with gText drawn on it, leaving the argument unchanged. The
     * dark gray text is 14 units scaled by display density, so it is 28 pixels high at a density
     * of 2.
     */
    public Bitmap drawTextToBitmap(Context gContext, Bitmap bitmap, String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // A bitmap with no known config is copied as ARGB_8888.
        if (bitmapConfig == null)
            bitmapConfig = Bitmap.Config.ARGB_8888;
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(61, 61, 61));
        // text size in pixels
        paint.setTextSize((int) (14 * scale));
        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        int x = 0;
        // The text starts at the left edge with its baseline 45 pixels down, whatever its measured
        // bounds.
        int y = 45;
        canvas.drawText(gText, x, y, paint);

        return bitmap;
    }

}

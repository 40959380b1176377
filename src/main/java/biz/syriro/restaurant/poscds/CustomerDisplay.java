/*
 * Shows the paired till's current sale to the customer and hands over to the QR payment screen.
 * onCreate reads the pairing from the "RestaurantPOSCDS" preferences into the Default* fields and
 * starts the advert. It then starts a Timer whose thread posts doTask to the UI thread every
 * intInterval ms, and doTask calls doGetData. doGetData fetches the sale and fills the list and
 * totals, or, on a row with TransCode "15", saves the payment details and switches to ShowQrcode.
 * Polling runs from onCreate or onRestart until onStop.
 */
package biz.syriro.restaurant.poscds;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import biz.syriro.restaurant.poscds.databinding.CustomerDisplayBinding;

/**
 * Customer-facing screen of the paired till's current sale. It polls the server every few seconds
 * for the sale lines and totals, plays the advert video, and opens ShowQrcode once the transaction
 * reaches code "15".
 */
public class CustomerDisplay extends Activity {
    private CustomerDisplayBinding binding;

    /**
     * Filled once by doInitial and read by doPlayVDO and doGetData, so onCreate has to call
     * doInitial before either of them.
     */
    private String DefaultServerName, DefaultAppRoot, DefaultBaseVer, DefaultBaseUrl, DefaultDatabaseName;
    private String DefaultSourceID, DefaultPlayVDO;

    /**
     * Replaced in onRestart because a cancelled java.util.Timer takes no new tasks: scheduling on
     * it throws IllegalStateException.
     */
    Timer myTimer = new Timer();
    private int intInterval = 3000; // 3 seconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomerDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        doInitial();
        doPlayVDO();
        doTimingRefresh();
    }

    /** Leaving by back, home or the system stops the polls; coming back starts them anew. */
    @Override
    protected void onStop() {
        stopTask();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // doInitial isn't run again here, so the server, database and source are still the ones
        // read when the activity was created.
        myTimer = new Timer();
        doTimingRefresh();
    }

    private void doInitial() {
        // Immersive sticky keeps the navigation bar hidden; a swipe from the edge shows it only
        // for a moment.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        SharedPreferences spfServerInfo = getSharedPreferences("RestaurantPOSCDS", MODE_PRIVATE);
        DefaultServerName = spfServerInfo.getString("prfServerName", "pos-server.example");
        DefaultDatabaseName = spfServerInfo.getString("prfDatabaseName", "rs10110");
        DefaultSourceID = spfServerInfo.getString("prfDeviceID", "");
        DefaultPlayVDO = spfServerInfo.getString("prfPlayVDO", "");
        DefaultAppRoot = getText(R.string.root).toString();
        DefaultBaseVer = getText(R.string.base_version).toString();
        DefaultBaseUrl = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/" + DefaultBaseVer;

        String identifier = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // When the Android ID is empty, the id falls back to eth0's MAC with the colons removed,
        // e.g. "02:fc:00:00:00:01" gives "02FC00000001".
        binding.tltTxtDeviceID.setText("ID. " + Utils.GetDeviceID(identifier, Utils.getMACAddress("eth0")));
    }

    /** Loops the advert that MainActivity downloaded, or hides the video when the pair plays none. */
    private void doPlayVDO() {
        // Only the exact value "Y" plays; an unset preference reads as "" and hides the video.
        if (DefaultPlayVDO.equals("Y")) {
            // For database rs10110 the path ends in /Movies/rs10110L/ad01.mp4, the same place the
            // advert download is saved to.
            binding.videoView.setVideoPath(Environment.getExternalStorageDirectory() + "/Movies/"
                    + DefaultDatabaseName + "L" + "/" + "ad01" + ".mp4");
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // The MediaPlayer exists only once the view has prepared it, so looping is
                // switched on here.
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                }
            });
            binding.videoView.start();
        } else {
            binding.videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Called on the UI thread on every timer tick. An answer without rows, or none at all, leaves
     * the screen as it is.
     */
    private void doGetData() {
        String url = DefaultBaseUrl + "/Scripts/GetPosCdsTrans.php";
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sDBF", DefaultDatabaseName));
        params.add(new BasicNameValuePair("sDeviceID", DefaultSourceID));

        try {
            // A failed request gives "", which the JSONArray constructor rejects with a
            // JSONException, so the catch below ends the tick.
            JSONArray dataJsonArr = new JSONArray(Utils.getJSONUrl(url, params));
            if (dataJsonArr.length() == 0) {
                return;
            }
            ArrayList<HashMap<String, String>> arrList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < dataJsonArr.length(); i++) {
                JSONObject c = dataJsonArr.getJSONObject(i);
                // A "15" on any row wins over rows already read: the method returns before setting
                // the adapter, so that poll's lines are not shown.
                if (c.getString("TransCode").equals("15")) {
                    doQrPayment(c);
                    return;
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ccItem", c.getString("Item"));
                map.put("ccProductName", c.getString("ProductName"));
                map.put("ccQty", c.getString("Qty"));
                map.put("ccAmount", c.getString("Amount"));
                map.put("ccLineAmount", c.getString("LineAmount"));
                arrList.add(map);

                // Each row carries the sale's header values and overwrites them, so the last row's
                // values are the ones left on screen.
                binding.tltTxtTraderName.setText(c.getString("TraderName"));
                binding.tltTxtProductAmount.setText(c.getString("ProductAmount"));
                binding.tltTxtTotalAfterDiscount.setText(c.getString("TotalAfterDiscount"));
                binding.tltTxtTotalAmount.setText(c.getString("TotalAmount"));
            }
            // A new adapter on each poll replaces the whole list; the empty answer returned
            // earlier, so the previous adapter stays.
            binding.tltLstView.setAdapter(new SimpleAdapter(this, arrList, R.layout.sale_item_row,
                    new String[]{"ccItem", "ccProductName", "ccQty", "ccAmount", "ccLineAmount"},
                    new int[]{R.id.sltTxtItem, R.id.sltTxtProductName, R.id.sltTxtQty,
                            R.id.sltTxtAmount, R.id.sltTxtTotalAmount}));
        } catch (JSONException e) {
        }
    }

    /** Saves what ShowQrcode shows under "OAQrPayment", then hands the screen over to it. */
    private void doQrPayment(JSONObject c) throws JSONException {
        SharedPreferences.Editor qrpEditor = getSharedPreferences("OAQrPayment", MODE_PRIVATE).edit();
        qrpEditor.putString("qrpAccountID", c.getString("AccountID"));
        qrpEditor.putString("qrpAccountName", c.getString("AccountName"));
        qrpEditor.putString("qrpRemark", c.getString("Remark"));
        qrpEditor.putString("qrpAmount", c.getString("TotalAmount"));
        qrpEditor.apply();

        // Cancels the timer before leaving, so it schedules no further ticks for this finishing
        // screen.
        stopTask();
        startActivity(new Intent(this, ShowQrcode.class));
        finish();
    }

    private void doTimingRefresh() {
        // Timer.schedule is fixed-delay: the first tick comes after 1 ms, then each comes 3000 ms
        // after the previous one actually began.
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks run on the timer's thread and views may only be changed on the UI thread;
                // as a result the HTTP call in doGetData also runs on the UI thread.
                runOnUiThread(doTask);
            }
        }, 1, intInterval);
    }

    private Runnable doTask = new Runnable() {
        public void run() {
            doGetData();
        }
    };

    /**
     * Also called by doQrPayment before onStop; a second cancel of the same Timer does nothing.
     */
    protected void stopTask() {
        myTimer.cancel();
    }
}

/*
 * Runs the setup screen that pairs this customer display with a POS server and then opens
 * CustomerDisplay. doInitial loads the server name, database name, source ID and video settings
 * from the "RestaurantPOSCDS" preferences, builds DefaultBaseUrl from them and computes this
 * device's ID. The connect button posts to a pairing script, stores the video settings it returns,
 * may queue an ad video download, and starts CustomerDisplay when the returned target ID matches
 * this device. The settings dialog and a scanned QR code both change the server, database and
 * source ID, rebuild DefaultBaseUrl and then click connect again, so every path ends in the same
 * pairing check.
 */
package biz.syriro.restaurant.poscds;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult compares against before it reads a scan result.
     */
    public static final int REQUEST_QR_SCAN = 4;
    private String DEVICE_ID, DefaultServerName, DefaultDatabaseName, DefaultBaseUrl,
            DefaultGroupName, DefaultSourceID, DefaultSourceVDO, DefaultPlayVDO, DefaultAudio,
            DefaultAppRoot, DefaultBaseVer, DefaultDeviceID, DefaultTargetID, DefaultServerType;
    private Button butSetting, butConnect;
    private SharedPreferences spfServerInfo, spfQrPayment;

    public String strString = "";
    /**
     * Only strSwitch gets an initializer here; the other strings stay null until assigned.
     * strModel is sent to the server as the device description when pairing by QR code.
     */
    private String strScanReady, strNote, strMemberName, strExpiredDate, strCardType, strCashID,
            strTransCode, qrpAccountID, qrpAccountName, qrpAmount, qrpRemark, strBrand, strModel,
            strSwitch = "1";
    private TextView txtNote, txtMessage11, txtMessage12, txtMessage21, txtMessage22,
            txtMemberName, txtExpiredDate, txtCardType, txtCashID, txtBeforeAmount;
    private Float fltTransAmount, fltBeforeAmount;
    private VideoView videoView;
    private String _strFile, strDesc1, strDesc2;
    private int intHeight, intWidth;
    private RelativeLayout layout, layout2;
    private ArrayList<HashMap<String, String>> arrList;//  Pairing rows returned by the server
    private boolean blnCreated; // onCreate has connected: the onResume after it skips its own connect

    /**
     * The order matters. doInitial must run after setContentView because it looks up the buttons
     * and text views. onConnect must attach its listener before performClick, or the click would
     * do nothing. blnCreated is set last so the onResume that follows does not connect a second
     * time.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStrictMode();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.setup);
        hideStatusBar();

        doInitial();
        onSetting();
        onConnect();
        butConnect.performClick();
        blnCreated = true;
    }

    /**
     * Saves the current server and database first, refreshes the device ID, then replaces server,
     * database and source ID with fixed values and stores them together with the video defaults.
     * It needs doInitial to have run, because it uses spfServerInfo, DefaultAppRoot and
     * DefaultBaseVer.
     */
    private void doFixVarTest() {
        doSavePref();
        doGetDeviceID();

        DefaultServerName = "pos-server.example";
        DefaultDatabaseName = "rs10110";
        DefaultSourceID = "CDBC2F8F21D3FAB3";

        DefaultSourceVDO = "";
        DefaultPlayVDO = "N";
        DefaultAudio = "N";

        SharedPreferences.Editor svrEditor = spfServerInfo.edit();
        svrEditor.putString("prfServerName", DefaultServerName);
        svrEditor.putString("prfDatabaseName", DefaultDatabaseName);
        svrEditor.putString("prfDeviceID", DefaultSourceID);
        svrEditor.putString("prfPlayVDO", DefaultPlayVDO);
        svrEditor.putString("prfAudio", DefaultAudio);
        svrEditor.putString("prfSourceVDO", DefaultSourceVDO);
        svrEditor.apply();

        DefaultBaseUrl = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/" + DefaultBaseVer;
        System.out.println(DefaultSourceID);
    }

    private void doSavePref() {
        SharedPreferences.Editor svrEditor = spfServerInfo.edit();
        svrEditor.putString("prfServerName", DefaultServerName);
        svrEditor.putString("prfDatabaseName", DefaultDatabaseName);
        svrEditor.apply();
    }

    private void onConnect() {
        butConnect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // doPairConnect makes a network request and waits for the answer before the UI
                // continues.
                if (doPairConnect()) {
                    //Connect to device Success

                    doGetVideoAds();
                    // The download is queued only when the server returned exactly "Y".
                    if (DefaultPlayVDO.equals("Y")) {
                        doDownloadVDO();
                    }

                    Intent newActivity = new Intent(MainActivity.this, CustomerDisplay.class);
                    startActivity(newActivity);
                } else {
                    Toast.makeText(MainActivity.this, getText(R.string.unable_pair),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Creates Movies and Movies/<database>L on external storage if they are missing. It deletes
     * any earlier ad01.mp4 there so the download can write that same name, then queues the
     * download. The two SDK branches differ only in logging the result of the delete.
     */
    protected void doDownloadVDO() {
        String pathVDO = Environment.getExternalStorageDirectory() + "/Movies";
        File folderVDO = new File(pathVDO);
        if (folderVDO.exists()) {
            System.out.println("folderPicture=" + folderVDO);
        } else {
            folderVDO.mkdirs();
        }

        String path = Environment.getExternalStorageDirectory() + "/Movies/" + DefaultDatabaseName + "L";
        File folderRoot = new File(path);
        if (!folderRoot.exists()) {
            folderRoot.mkdirs();
        }

        // The remote name comes from the source ID, while the local name is always ad01.mp4. For
        // example, source ID "AB12" downloads "AB12-ad01.mp4" into Movies/rs10110L/ad01.mp4 when
        // the database is rs10110.
        String _strVDO = DefaultSourceID + "-ad01.mp4";
        String DestinationFile = Environment.getExternalStorageDirectory() + "/Movies/"
                + DefaultDatabaseName + "L" + "/" + "ad01" + ".mp4";
        File oldFile = new File(DestinationFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (oldFile.exists()) {
                boolean b = oldFile.delete();
                System.out.println("*****************Delete=" + b);
                System.out.println("*****************File name=" + oldFile);
            }
            doDownloadManager(_strVDO);
        } else {
            if (oldFile.exists()) {
                oldFile.delete();
            }
            doDownloadManager(_strVDO);
        }
    }

    /**
     * The URL is kept in _strFile. When the server says the device-specific video is missing,
     * _strFile falls back to the shared Data/Default/VDO1.mp4. enqueue hands the job to
     * DownloadManager and returns at once, so the file may not exist yet when CustomerDisplay
     * starts.
     */
    private void doDownloadManager(String strFileName) {
        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        _strFile = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/Data/" + DefaultDatabaseName
                + "/vdo/" + strFileName;

        if (!doFileExist(_strFile)) {
            _strFile = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/Data/Default/VDO1.mp4";
        }

        Uri uriFrom = Uri.parse(_strFile);
        DownloadManager.Request request = new DownloadManager.Request(uriFrom);
        request.setTitle("Document Logo");
        request.setDescription("Downloading");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(false);

        // This destination is the same path that doDownloadVDO cleared beforehand.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, "/"
                + DefaultDatabaseName + "L" + "/" + "ad01" + ".mp4");
        downloadmanager.enqueue(request);
    }

    /**
     * Asks the server's FileExist script about the full URL. Any non-empty reply counts as
     * "exists" and an empty reply counts as "missing".
     */
    private boolean doFileExist(String strFile) {
        String url = DefaultBaseUrl + "/Scripts/" + "FileExist.php";
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sFileName", strFile));
        String resultServer = Utils.getHttpPost(url, params);
        System.out.println("resultServer=" + resultServer);
        if (resultServer.equals("")) {
            System.out.println("************************************************ Not Exist " + strFile);
            return false;
        } else {
            System.out.println("************************************************ Exist " + strFile);
            return true;
        }
    }

    /**
     * Persists the three video values so other screens can read them from the shared preferences.
     */
    private void doGetVideoAds() {
        SharedPreferences.Editor svrEditor = spfServerInfo.edit();
        svrEditor.putString("prfSourceVDO", DefaultSourceVDO);
        svrEditor.putString("prfPlayVDO", DefaultPlayVDO);
        svrEditor.putString("prfAudio", DefaultAudio);
        svrEditor.apply();
    }

    /**
     * Android calls onResume right after onCreate, and that connect has already happened, so the
     * flag skips it. Resetting the flag makes every later resume, such as coming back from
     * CustomerDisplay, pair again. The bars are hidden again on each resume.
     */
    public void onResume() {
        super.onResume();
        hideStatusBar();
        if (!blnCreated) {
            butConnect.performClick();
        }
        blnCreated = false;
    }

    /**
     * PlayVDO is reset to "N" first, so a reply with no rows never triggers a download. Each row
     * overwrites the shared fields and the preferences, so the last row decides the result. For
     * example, rows with TargetID "A" and then "B" on device "B" return true and keep the second
     * row's video settings. An empty array leaves strTargetID as "", which never equals a
     * non-empty device ID.
     */
    private boolean doPairConnect() {
        DefaultPlayVDO = "N";
        String strTargetID = "";
        String url = DefaultBaseUrl + "/Scripts/" + "ParingPOSCDS.php";
        System.out.println("url=" + url);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sDBF", DefaultDatabaseName));
        params.add(new BasicNameValuePair("sSourceID", DefaultSourceID));
        params.add(new BasicNameValuePair("sTargetID", DefaultDeviceID));

        try {
            JSONArray data = new JSONArray(Utils.getJSONUrl(url, params));
            arrList = new ArrayList<HashMap<String, String>>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject c = data.getJSONObject(i);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ccTargetID", c.getString("TargetID"));
                map.put("ccSourceVDO", c.getString("SourceVDO"));
                map.put("ccPlayVDO", c.getString("PlayVDO"));
                map.put("ccAudio", c.getString("Audio"));
                arrList.add(map);
                strTargetID = arrList.get(i).get("ccTargetID");
                DefaultSourceVDO = arrList.get(i).get("ccSourceVDO");
                DefaultPlayVDO = arrList.get(i).get("ccPlayVDO");
                DefaultAudio = arrList.get(i).get("ccAudio");
                System.out.println(DefaultSourceVDO);

                SharedPreferences.Editor svrEditor = spfServerInfo.edit();
                svrEditor.putString("prfServerName", DefaultServerName);
                svrEditor.putString("prfDatabaseName", DefaultDatabaseName);
                svrEditor.putString("prfDeviceID", DefaultSourceID);
                svrEditor.putString("prfPlayVDO", DefaultPlayVDO);
                svrEditor.putString("prfAudio", DefaultAudio);
                svrEditor.putString("prfSourceVDO", DefaultSourceVDO);
                svrEditor.apply();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            Utils.doNetworkBroken(this);
            return false;
        }
        System.out.println(DefaultDeviceID + " : " + strTargetID);
        return DefaultDeviceID.equals(strTargetID);
    }

    private void onSetting() {
        butSetting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doEnterCode();
            }
        });
    }

    /**
     * Shows the pairing dialog with the current server and database filled in. It cannot be
     * dismissed by back or an outside touch, only by the close image or a successful save.
     */
    private void doEnterCode() {
        final Dialog dialogEnterCode = new Dialog(this);
        dialogEnterCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEnterCode.setContentView(R.layout.paring_code);
        dialogEnterCode.setCancelable(false);

        Window window = dialogEnterCode.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Clears FLAG_LAYOUT_IN_SCREEN from the dialog window's attributes before it is shown.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(wlp);

        dialogEnterCode.show();

        final EditText edtServerName = dialogEnterCode.findViewById(R.id.cdsEdtServerName);
        edtServerName.setText(DefaultServerName);
        final EditText edtCloudID = dialogEnterCode.findViewById(R.id.cdsEdtCloudID);
        edtCloudID.setText(DefaultDatabaseName);

        final EditText edtCode = dialogEnterCode.findViewById(R.id.cdsEdtCode);

        ImageView ImgSave = dialogEnterCode.findViewById(R.id.cdsImgSave);
        ImgSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String strParingCode = edtCode.getText().toString();
                // The edited server and database are saved before the code is checked, so they
                // persist even when the code is rejected. DefaultBaseUrl is rebuilt first because
                // doValidCode posts to it.
                DefaultDatabaseName = edtCloudID.getText().toString();
                DefaultServerName = edtServerName.getText().toString();
                doSavePrefBefore();
                DefaultBaseUrl = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/" + DefaultBaseVer;
                // On success, doValidCode has already set DefaultSourceID. That value is stored,
                // connect runs the pairing check, and only then is the dialog closed.
                if (doValidCode(strParingCode, DefaultDeviceID).equals("1")) {
                    Toast.makeText(getBaseContext(), getText(R.string.paring_complete), Toast.LENGTH_SHORT).show();
                    doSavePreference();
                    butConnect.performClick();
                    dialogEnterCode.cancel();
                } else {
                    Toast.makeText(getBaseContext(), getText(R.string.invalid_paring_code), Toast.LENGTH_SHORT).show();
                }
            }
        });

        ImageView ImgClose = dialogEnterCode.findViewById(R.id.cdsImgClose);
        ImgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialogEnterCode.cancel();
            }
        });
    }

    /**
     * Writes only the server and database keys. It is used before validation so a later failure
     * still keeps the typed values.
     */
    private void doSavePrefBefore() {
        SharedPreferences.Editor svrEditor = spfServerInfo.edit();
        svrEditor.putString("prfServerName", DefaultServerName);
        svrEditor.putString("prfDatabaseName", DefaultDatabaseName);
        svrEditor.apply();
    }

    /**
     * Runs after a valid code. It also records the source ID returned by the server and this
     * device's ID under prfSourceID and prfTarget.
     */
    private void doSavePreference() {
        SharedPreferences.Editor svrEditor = spfServerInfo.edit();
        svrEditor.putString("prfServerName", DefaultServerName);
        svrEditor.putString("prfDatabaseName", DefaultDatabaseName);
        svrEditor.putString("prfSourceID", DefaultSourceID);
        svrEditor.putString("prfTarget", DefaultDeviceID);
        svrEditor.apply();
    }

    /**
     * Returns the server's ResultCode string and, as a side effect, sets DefaultSourceID. For
     * example, {"ResultCode":"1","SourceID":"X"} returns "1" and sets the source ID to "X". If the
     * reply does not parse, it returns "0" and clears the source ID, so the caller treats it as an
     * invalid code.
     */
    private String doValidCode(String strParingCode, String strDeviceID) {
        String url = DefaultBaseUrl + "/Scripts/" + "GetCodeCDS.php";
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sDBF", DefaultDatabaseName));
        params.add(new BasicNameValuePair("sParingCode", strParingCode));
        params.add(new BasicNameValuePair("sTargetID", strDeviceID));
        String resultServer = Utils.getHttpPost(url, params);
        System.out.println("Result=" + resultServer);
        String strResultCode;
        try {
            JSONObject c = new JSONObject(resultServer);
            strResultCode = c.getString("ResultCode");
            DefaultSourceID = c.getString("SourceID");
        } catch (JSONException ex) {
            ex.printStackTrace();
            strResultCode = "0";
            DefaultSourceID = "";
        }
        return strResultCode;
    }
    /**
     * strScanReady becomes "Y" only when a launch intent for the scanner package exists. Otherwise
     * the store page for that package is opened. Any exception is only logged.
     */
    private void doCheckScanner() {
        strScanReady = "N";
        try {
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage("com.google.zxing.client.android");
            if (intent != null) {
                strScanReady = "Y";
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(getBaseContext(), "Please Install Barcode Scanner",
                        Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=com.google.zxing.client.android"));
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Always shows the install prompt and opens the scanner's store page.
     */
    private void doInstallzxing() {
        Intent marketIntent_package = getPackageManager()
                .getLaunchIntentForPackage("com.google.zxing.client.android");
        Toast.makeText(getBaseContext(), "Please Install Barcode Scanner",
                Toast.LENGTH_SHORT).show();
        marketIntent_package = new Intent(Intent.ACTION_VIEW);
        marketIntent_package.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        marketIntent_package.setData(Uri
                .parse("market://details?id=com.google.zxing.client.android"));

        startActivity(marketIntent_package);
    }

    /**
     * Acts only on REQUEST_QR_SCAN with RESULT_OK and reads the text from the "SCAN_RESULT" extra.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_QR_SCAN) {
            if (resultCode == RESULT_OK) {
                String strBarCode = intent.getStringExtra("SCAN_RESULT");
                doUpdatePair(strBarCode);
            }
        }
    }
    /**
     * Expects comma-separated text "POSCDS,<server>,<cloudID>,<sourceID>,<room>", and any extra
     * fields are ignored. For example, "POSCDS,srv,db1,S1,Hall" sets server srv, database db1,
     * source S1 and group Hall.
     */
    private void doUpdatePair(String strBarCode) {
        String strServerName, strCloudID, strSoureID, strRoomName;

        String[] P = strBarCode.split(",");
        // split always returns at least one element, so P[0] can be read before the length test.
        // matches needs the whole first field to be exactly POSCDS.
        if (!P[0].matches("POSCDS") || P.length < 5) {
            Toast.makeText(getBaseContext(), "Invalid qrcode", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < P.length; i++) {
            }
            strServerName = P[1];
            strCloudID = P[2];
            strSoureID = P[3];
            strRoomName = P[4];

            DefaultServerName = strServerName;
            DefaultDatabaseName = strCloudID;
            DefaultSourceID = strSoureID;

            // The source ID is stored under prfDeviceID, the key that doInitial reads it back
            // from.
            SharedPreferences.Editor svrEditor = spfServerInfo.edit();
            svrEditor.putString("prfServerName", DefaultServerName);
            svrEditor.putString("prfDatabaseName", DefaultDatabaseName);
            svrEditor.putString("prfGroupName", strRoomName);
            svrEditor.putString("prfDeviceID", strSoureID);
            svrEditor.putString("prfSourceVDO", DefaultSourceVDO);
            svrEditor.putString("prfPlayVDO", DefaultPlayVDO);
            svrEditor.putString("prfAudio", DefaultAudio);
            svrEditor.apply();

            // Rebuilt before the update URL below is formed from the new server name.
            DefaultBaseUrl = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/" + DefaultBaseVer;

            String url = DefaultBaseUrl + "/Scripts/" + "UpdatePairPOSCDS.php";
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("sDBF", DefaultDatabaseName));
            params.add(new BasicNameValuePair("sSourceID", strSoureID));
            params.add(new BasicNameValuePair("sTargetID", DEVICE_ID));
            params.add(new BasicNameValuePair("sDescription", strModel));
            // The reply is only logged. The connect click runs whatever it returns, and that
            // pairing check decides success.
            String resultServer = Utils.getHttpPost(url, params);
            System.out.println("resultServer=" + resultServer);

            Toast.makeText(getBaseContext(), "Pairing", Toast.LENGTH_SHORT).show();
            butConnect.performClick();
        }
    }

    /**
     * Must run after setContentView because it finds the buttons and calls doGetDeviceID, which
     * sets text views. The payment preferences are loaded into the qrp fields. Missing server
     * entries fall back to the defaults written here, with video playback and audio off.
     */
    private void doInitial() {
        spfQrPayment = getSharedPreferences("OAQrPayment", MODE_PRIVATE);
        qrpAccountID = spfQrPayment.getString("qrpAccountID", "");
        qrpAccountName = spfQrPayment.getString("qrpAccountName", "");
        qrpAmount = spfQrPayment.getString("qrpAmount", "");
        qrpRemark = spfQrPayment.getString("qrpRemark", "");

        spfServerInfo = getSharedPreferences("RestaurantPOSCDS", MODE_PRIVATE);
        DefaultServerName = spfServerInfo.getString("prfServerName", "pos-server.example");
        DefaultDatabaseName = spfServerInfo.getString("prfDatabaseName", "rs10110");
        DefaultGroupName = spfServerInfo.getString("prfGroupName", "");
        DefaultSourceID = spfServerInfo.getString("prfDeviceID", "");

        DefaultSourceVDO = spfServerInfo.getString("prfSourceVDO", "");
        DefaultPlayVDO = spfServerInfo.getString("prfPlayVDO", "N");
        DefaultAudio = spfServerInfo.getString("prfAudio", "N");

        DefaultAppRoot = getText(R.string.root).toString();
        DefaultBaseVer = getText(R.string.base_version).toString();
        DefaultBaseUrl = "http://" + DefaultServerName + "/" + DefaultAppRoot + "/" + DefaultBaseVer;

        butSetting = findViewById(R.id.stuButSetting);
        butConnect = findViewById(R.id.stuButConnect);

        doGetDeviceID();
    }

    /**
     * Combines the upper-cased ANDROID_ID with the eth0 MAC address through Utils.GetDeviceID. It
     * assigns the result to both DEVICE_ID and DefaultDeviceID, which pairing compares against the
     * server's TargetID. The model name and ID are also shown on screen.
     */
    private void doGetDeviceID() {
        String identifier = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String strAndroidID = identifier.toUpperCase();
        String strMAC =  Utils.getMACAddress("eth0");
        DefaultDeviceID = DEVICE_ID = Utils.GetDeviceID(strAndroidID, strMAC);
        strBrand = Build.BRAND;
        strModel = Build.MODEL;

        TextView TxtDeviceName = findViewById(R.id.stuTxtDeviceInfo);
        TxtDeviceName.setText(getText(R.string.device_name).toString() + " " + strModel);

        TextView TxtDeviceID = findViewById(R.id.stuTxtDeviceID);
        TxtDeviceID.setText("ID. " + DEVICE_ID);

       System.out.println("identifier=" + identifier);
        System.out.println("strAndroidID=" + strAndroidID);
        System.out.println("strMAC=" + strMAC);
        System.out.println("DEVICE_ID=" + DEVICE_ID);
    }
    /**
     * IMMERSIVE_STICKY lets a swipe show the bars briefly, after which they hide again.
     */
    public void hideStatusBar(){
        // Hide both the navigation bar and the status bar.
        getWindow().getDecorView().setSystemUiVisibility
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}

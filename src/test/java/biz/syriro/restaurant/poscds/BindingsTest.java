/*
 * Checks the generated view-binding classes against their layouts under Robolectric. Inflating
 * each layout has to fill a sample field, and binding a row with one view removed has to fail with
 * a message naming that view's id.
 */
package biz.syriro.restaurant.poscds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import biz.syriro.restaurant.poscds.databinding.CustomerDisplayBinding;
import biz.syriro.restaurant.poscds.databinding.ParingCodeBinding;
import biz.syriro.restaurant.poscds.databinding.PaymentReceiveBinding;
import biz.syriro.restaurant.poscds.databinding.QrPaymentBinding;
import biz.syriro.restaurant.poscds.databinding.SaleItemRowBinding;
import biz.syriro.restaurant.poscds.databinding.SetupBinding;
import biz.syriro.restaurant.poscds.databinding.SplashScreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * One field per binding class; a null would mean the binding and the layout it inflated
     * disagree about that view.
     */
    @Test
    public void eachLayoutBindsAllItsViews() {
        assertNotNull(SetupBinding.inflate(inflater).stuTxtSetup);
        assertNotNull(ParingCodeBinding.inflate(inflater).textView62);
        assertNotNull(CustomerDisplayBinding.inflate(inflater).videoView);
        assertNotNull(SaleItemRowBinding.inflate(inflater).sltTxtTotalAmount);
        assertNotNull(QrPaymentBinding.inflate(inflater).qrqImgThaiQrPayment);
        assertNotNull(PaymentReceiveBinding.inflate(inflater).textView9);
        assertNotNull(SplashScreenBinding.inflate(inflater).textView85);
    }

    @Test
    public void aMissingViewIsNamed() {
        RelativeLayout row = SaleItemRowBinding.inflate(inflater).getRoot();
        // With sltTxtQty gone, bind's lookup finds nothing. It reports this as a
        // NullPointerException whose message gives the full resource name in the form
        // package:id/name.
        row.removeView(row.findViewById(R.id.sltTxtQty));
        NullPointerException missing = assertThrows(NullPointerException.class, () -> SaleItemRowBinding.bind(row));
        assertEquals("Missing required view with ID: biz.syriro.restaurant.poscds:id/sltTxtQty", missing.getMessage());
    }
}

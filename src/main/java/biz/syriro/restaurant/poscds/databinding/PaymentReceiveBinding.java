/*
 * Binds the payment_receive layout to nine typed view references under a RelativeLayout root:
 * seven TextViews, one ImageView and one RelativeLayout. inflate creates the view tree from that
 * layout, can attach it, and passes it to bind; bind can also be called directly on an existing
 * tree. bind fetches each required id in a fixed order and either constructs the instance or
 * throws with the resource name of the first view it could not find.
 */
package biz.syriro.restaurant.poscds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.syriro.restaurant.poscds.R;

public final class PaymentReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pscImgClose;

  @NonNull
  public final TextView pscLblPaymentType;

  @NonNull
  public final RelativeLayout pscRetLayout;

  /**
   * The amount TextViews are display references only; the binding stores no numbers, so formatting
   * and any arithmetic between change, product and receipt amounts happen in the code that fills
   * them.
   */
  @NonNull
  public final TextView pscTxtChangeAmount;

  @NonNull
  public final TextView pscTxtProductAmount;

  @NonNull
  public final TextView pscTxtReceiptAmount;

  @NonNull
  public final TextView pscTxtTitle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Private: instances come only from bind, after every argument has been checked non-null.
   */
  private PaymentReceiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pscImgClose,
      @NonNull TextView pscLblPaymentType, @NonNull RelativeLayout pscRetLayout,
      @NonNull TextView pscTxtChangeAmount, @NonNull TextView pscTxtProductAmount,
      @NonNull TextView pscTxtReceiptAmount, @NonNull TextView pscTxtTitle,
      @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.pscImgClose = pscImgClose;
    this.pscLblPaymentType = pscLblPaymentType;
    this.pscRetLayout = pscRetLayout;
    this.pscTxtChangeAmount = pscTxtChangeAmount;
    this.pscTxtProductAmount = pscTxtProductAmount;
    this.pscTxtReceiptAmount = pscTxtReceiptAmount;
    this.pscTxtTitle = pscTxtTitle;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it; a parent with
   * attachToParent false only supplies LayoutParams for the root.
   */
  @NonNull
  public static PaymentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all nine ids; a root of another type fails at the
   * cast before construction.
   */
  @NonNull
  public static PaymentReceiveBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is assigned before each lookup so that it names the failing view at the break; if
      // pscRetLayout were absent, the first two lookups pass and the block exits with id equal to
      // R.id.pscRetLayout.
      id = R.id.pscImgClose;
      ImageView pscImgClose = ViewBindings.findChildViewById(rootView, id);
      if (pscImgClose == null) {
        break missingId;
      }

      id = R.id.pscLblPaymentType;
      TextView pscLblPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (pscLblPaymentType == null) {
        break missingId;
      }

      id = R.id.pscRetLayout;
      RelativeLayout pscRetLayout = ViewBindings.findChildViewById(rootView, id);
      if (pscRetLayout == null) {
        break missingId;
      }

      id = R.id.pscTxtChangeAmount;
      TextView pscTxtChangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (pscTxtChangeAmount == null) {
        break missingId;
      }

      id = R.id.pscTxtProductAmount;
      TextView pscTxtProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (pscTxtProductAmount == null) {
        break missingId;
      }

      id = R.id.pscTxtReceiptAmount;
      TextView pscTxtReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (pscTxtReceiptAmount == null) {
        break missingId;
      }

      id = R.id.pscTxtTitle;
      TextView pscTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (pscTxtTitle == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new PaymentReceiveBinding((RelativeLayout) rootView, pscImgClose, pscLblPaymentType,
          pscRetLayout, pscTxtChangeAmount, pscTxtProductAmount, pscTxtReceiptAmount, pscTxtTitle,
          textView7, textView9);
    }
    // The full resource name, such as one ending in id/pscTxtTitle, makes the error point at the
    // layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

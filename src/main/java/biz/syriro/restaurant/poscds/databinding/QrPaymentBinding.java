/*
 * Binds the qr_payment layout to twelve typed views under a RelativeLayout root: three ImageViews,
 * three RelativeLayout sections and six numbered TextViews. inflate builds the tree, attaches it
 * only when asked, and passes it to bind. bind checks each id in declaration order and constructs
 * the instance only if all twelve are found; otherwise it throws with the resource name of the
 * first missing view.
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

public final class QrPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrpImvClose;

  @NonNull
  public final RelativeLayout qrpLayFooter;

  @NonNull
  public final RelativeLayout qrpLayMid;

  @NonNull
  public final RelativeLayout qrpLayTop;

  /**
   * qrpQrCode is an ImageView, so whatever it shows must reach it as an image from the caller; the
   * binding only holds the reference.
   */
  @NonNull
  public final ImageView qrpQrCode;

  /**
   * Six numbered TextViews, checked by bind in ascending order, so when several are absent the
   * error names the lowest-numbered one.
   */
  @NonNull
  public final TextView qrpTxtLine1;

  @NonNull
  public final TextView qrpTxtLine2;

  @NonNull
  public final TextView qrpTxtLine3;

  @NonNull
  public final TextView qrpTxtLine4;

  @NonNull
  public final TextView qrpTxtLine5;

  @NonNull
  public final TextView qrpTxtLine6;

  /**
   * This name has the qrq prefix rather than qrp; the field must match the layout id exactly,
   * because bind looks it up as R.id.qrqImgThaiQrPayment.
   */
  @NonNull
  public final ImageView qrqImgThaiQrPayment;

  /**
   * Private, so instances exist only through bind and every field is guaranteed non-null.
   */
  private QrPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView qrpImvClose,
      @NonNull RelativeLayout qrpLayFooter, @NonNull RelativeLayout qrpLayMid,
      @NonNull RelativeLayout qrpLayTop, @NonNull ImageView qrpQrCode,
      @NonNull TextView qrpTxtLine1, @NonNull TextView qrpTxtLine2, @NonNull TextView qrpTxtLine3,
      @NonNull TextView qrpTxtLine4, @NonNull TextView qrpTxtLine5, @NonNull TextView qrpTxtLine6,
      @NonNull ImageView qrqImgThaiQrPayment) {
    this.rootView = rootView;
    this.qrpImvClose = qrpImvClose;
    this.qrpLayFooter = qrpLayFooter;
    this.qrpLayMid = qrpLayMid;
    this.qrpLayTop = qrpLayTop;
    this.qrpQrCode = qrpQrCode;
    this.qrpTxtLine1 = qrpTxtLine1;
    this.qrpTxtLine2 = qrpTxtLine2;
    this.qrpTxtLine3 = qrpTxtLine3;
    this.qrpTxtLine4 = qrpTxtLine4;
    this.qrpTxtLine5 = qrpTxtLine5;
    this.qrpTxtLine6 = qrpTxtLine6;
    this.qrqImgThaiQrPayment = qrqImgThaiQrPayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true; with it false, parent only shapes
   * the root's LayoutParams and the caller decides where the view goes.
   */
  @NonNull
  public static QrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree contains all twelve ids, or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static QrPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // If the layout lacked qrpLayMid, the first two lookups succeed, id becomes R.id.qrpLayMid,
      // that lookup returns null, and the break carries this id to the error below.
      id = R.id.qrpImvClose;
      ImageView qrpImvClose = ViewBindings.findChildViewById(rootView, id);
      if (qrpImvClose == null) {
        break missingId;
      }

      id = R.id.qrpLayFooter;
      RelativeLayout qrpLayFooter = ViewBindings.findChildViewById(rootView, id);
      if (qrpLayFooter == null) {
        break missingId;
      }

      id = R.id.qrpLayMid;
      RelativeLayout qrpLayMid = ViewBindings.findChildViewById(rootView, id);
      if (qrpLayMid == null) {
        break missingId;
      }

      id = R.id.qrpLayTop;
      RelativeLayout qrpLayTop = ViewBindings.findChildViewById(rootView, id);
      if (qrpLayTop == null) {
        break missingId;
      }

      id = R.id.qrpQrCode;
      ImageView qrpQrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrpQrCode == null) {
        break missingId;
      }

      id = R.id.qrpTxtLine1;
      TextView qrpTxtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (qrpTxtLine1 == null) {
        break missingId;
      }

      id = R.id.qrpTxtLine2;
      TextView qrpTxtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (qrpTxtLine2 == null) {
        break missingId;
      }

      id = R.id.qrpTxtLine3;
      TextView qrpTxtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (qrpTxtLine3 == null) {
        break missingId;
      }

      id = R.id.qrpTxtLine4;
      TextView qrpTxtLine4 = ViewBindings.findChildViewById(rootView, id);
      if (qrpTxtLine4 == null) {
        break missingId;
      }

      id = R.id.qrpTxtLine5;
      TextView qrpTxtLine5 = ViewBindings.findChildViewById(rootView, id);
      if (qrpTxtLine5 == null) {
        break missingId;
      }

      id = R.id.qrpTxtLine6;
      TextView qrpTxtLine6 = ViewBindings.findChildViewById(rootView, id);
      if (qrpTxtLine6 == null) {
        break missingId;
      }

      // The last required lookup; control reaches the constructor only after it succeeds.
      id = R.id.qrqImgThaiQrPayment;
      ImageView qrqImgThaiQrPayment = ViewBindings.findChildViewById(rootView, id);
      if (qrqImgThaiQrPayment == null) {
        break missingId;
      }

      return new QrPaymentBinding((RelativeLayout) rootView, qrpImvClose, qrpLayFooter, qrpLayMid,
          qrpLayTop, qrpQrCode, qrpTxtLine1, qrpTxtLine2, qrpTxtLine3, qrpTxtLine4, qrpTxtLine5,
          qrpTxtLine6, qrqImgThaiQrPayment);
    }
    // The package:id/entry name from getResources lets the message identify the missing view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

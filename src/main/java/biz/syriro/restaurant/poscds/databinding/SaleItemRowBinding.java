/*
 * Binds the sale_item_row layout, a RelativeLayout root holding five TextViews, to typed fields.
 * inflate creates the tree and can attach it before delegating to bind. bind checks the five ids
 * in order and throws an error naming the first one that is missing.
 */
package biz.syriro.restaurant.poscds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.syriro.restaurant.poscds.R;

public final class SaleItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five fields are TextViews; the amount, quantity and total values they show are set by the
   * code using this binding.
   */
  @NonNull
  public final TextView sltTxtAmount;

  @NonNull
  public final TextView sltTxtItem;

  @NonNull
  public final TextView sltTxtProductName;

  @NonNull
  public final TextView sltTxtQty;

  @NonNull
  public final TextView sltTxtTotalAmount;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private SaleItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView sltTxtAmount,
      @NonNull TextView sltTxtItem, @NonNull TextView sltTxtProductName,
      @NonNull TextView sltTxtQty, @NonNull TextView sltTxtTotalAmount) {
    this.rootView = rootView;
    this.sltTxtAmount = sltTxtAmount;
    this.sltTxtItem = sltTxtItem;
    this.sltTxtProductName = sltTxtProductName;
    this.sltTxtQty = sltTxtQty;
    this.sltTxtTotalAmount = sltTxtTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent for addView; with it false, parent still gives
   * the root its LayoutParams without adding it.
   */
  @NonNull
  public static SaleItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; any other root type fails at the cast once all lookups
   * pass.
   */
  @NonNull
  public static SaleItemRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // If sltTxtQty were absent, the first three lookups succeed, and the fourth sets id to
      // R.id.sltTxtQty before returning null and breaking out.
      id = R.id.sltTxtAmount;
      TextView sltTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (sltTxtAmount == null) {
        break missingId;
      }

      id = R.id.sltTxtItem;
      TextView sltTxtItem = ViewBindings.findChildViewById(rootView, id);
      if (sltTxtItem == null) {
        break missingId;
      }

      id = R.id.sltTxtProductName;
      TextView sltTxtProductName = ViewBindings.findChildViewById(rootView, id);
      if (sltTxtProductName == null) {
        break missingId;
      }

      id = R.id.sltTxtQty;
      TextView sltTxtQty = ViewBindings.findChildViewById(rootView, id);
      if (sltTxtQty == null) {
        break missingId;
      }

      id = R.id.sltTxtTotalAmount;
      TextView sltTxtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (sltTxtTotalAmount == null) {
        break missingId;
      }

      return new SaleItemRowBinding((RelativeLayout) rootView, sltTxtAmount, sltTxtItem,
          sltTxtProductName, sltTxtQty, sltTxtTotalAmount);
    }
    // Converts that id to its full resource name so the exception names the missing row view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps direct references to the views of the fragment_add_upi layout, each looked up once by id
 * in the constructor. inflate builds the tree unattached, adds it to parent only when asked, then
 * passes it to bind, which casts the root to LinearLayout.
 */
package com.renralio.bestofluck2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.renralio.bestofluck2.R;

public final class FragmentAddUpiBinding {
  private final LinearLayout rootView;

  public final TextView back;

  public final LinearLayout qrCode;

  public final ImageView ivQrCode;

  public final TextView tvQrCodeHint;

  public final EditText edName;

  public final EditText edUpi;

  public final Spinner etUpiType;

  public final Button btnSave;

  /**
   * findViewById gives null for an id absent from the layout, so a field is null if its view is
   * removed from fragment_add_upi.
   */
  private FragmentAddUpiBinding(LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    qrCode = rootView.findViewById(R.id.qr_code);
    ivQrCode = rootView.findViewById(R.id.ivQrCode);
    tvQrCodeHint = rootView.findViewById(R.id.tvQrCodeHint);
    edName = rootView.findViewById(R.id.edName);
    edUpi = rootView.findViewById(R.id.edUpi);
    etUpiType = rootView.findViewById(R.id.etUpiType);
    btnSave = rootView.findViewById(R.id.btnSave);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddUpiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards attaches the root exactly once;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddUpiBinding bind(View rootView) {
    return new FragmentAddUpiBinding((LinearLayout) rootView);
  }
}

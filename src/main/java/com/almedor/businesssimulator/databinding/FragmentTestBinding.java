/*
 * Binds the fragment_test layout, whose root is a FrameLayout, to typed fields. inflate creates
 * the tree and calls bind, which requires each of the seven children by ID before the private
 * constructor stores them. A missing child raises a NullPointerException naming its ID.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAction1;

  @NonNull
  public final Button btnAction2;

  @NonNull
  public final Button btnAction3;

  @NonNull
  public final Button btnAction4;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final TextView tvText;

  /**
   * The four Button parameters come one after another, so bind must pass btn_action_1 through
   * btn_action_4 in that order. A swap would still compile.
   */
  private FragmentTestBinding(@NonNull FrameLayout rootView, @NonNull Button btnAction1,
      @NonNull Button btnAction2, @NonNull Button btnAction3, @NonNull Button btnAction4,
      @NonNull EditText ed1, @NonNull EditText ed2, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.btnAction3 = btnAction3;
    this.btnAction4 = btnAction4;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. Attaching happens
    // only in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out to the throw with id set to the missing view's ID. A full set of
    // lookups returns from inside the block.
    missingId: {
      id = R.id.btn_action_1;
      Button btnAction1 = rootView.findViewById(id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btn_action_2;
      Button btnAction2 = rootView.findViewById(id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btn_action_3;
      Button btnAction3 = rootView.findViewById(id);
      if (btnAction3 == null) {
        break missingId;
      }

      id = R.id.btn_action_4;
      Button btnAction4 = rootView.findViewById(id);
      if (btnAction4 == null) {
        break missingId;
      }

      // findViewById is generic, so assigning its result to EditText casts it. If ed_1 names a
      // view of another type, a ClassCastException is thrown here rather than the missing-view
      // exception.
      id = R.id.ed_1;
      EditText ed1 = rootView.findViewById(id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      EditText ed2 = rootView.findViewById(id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Runs only when all seven children were found. The root must be a FrameLayout for the cast
      // to succeed.
      return new FragmentTestBinding((FrameLayout) rootView, btnAction1, btnAction2, btnAction3,
          btnAction4, ed1, ed2, tvText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

/*
 * Inflates the fragment_open_business_final_stage layout and returns its FrameLayout root along
 * with typed, final references to the views inside it. inflate leads to bind, which looks each
 * view up by id in a fixed order. It either builds the object with all of them or throws a
 * NullPointerException naming the first id not found.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

/**
 * Every public field of an instance is non-null, because the private constructor is reached only
 * from bind after all checks pass.
 */
public final class FragmentOpenBusinessFinalStageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnOpenBusinessFinalStageBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final TextView openBusinessFinalStageTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSummary;

  private FragmentOpenBusinessFinalStageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnOpenBusinessFinalStageBack, @NonNull Button btnSubmit,
      @NonNull EditText edTitle, @NonNull TextView openBusinessFinalStageTitle,
      @NonNull TextView tvMessage, @NonNull TextView tvSubtitle, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnOpenBusinessFinalStageBack = btnOpenBusinessFinalStageBack;
    this.btnSubmit = btnSubmit;
    this.edTitle = edTitle;
    this.openBusinessFinalStageTitle = openBusinessFinalStageTitle;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenBusinessFinalStageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached, and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenBusinessFinalStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated FrameLayout root, which bind casts; the
    // parent, if any, only supplies LayoutParams here and is attached below.
    View root = inflater.inflate(R.layout.fragment_open_business_final_stage, parent, false);
    // Requires a non-null parent when the flag is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenBusinessFinalStageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // Example: with btn_submit absent, the block breaks at the second check with id equal to
    // R.id.btn_submit, and later lookups such as edTitle never run.
    missingId: {
      id = R.id.btn_open_business_final_stage_back;
      ImageButton btnOpenBusinessFinalStageBack = rootView.findViewById(id);
      if (btnOpenBusinessFinalStageBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edTitle;
      EditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.open_business_final_stage_title;
      TextView openBusinessFinalStageTitle = rootView.findViewById(id);
      if (openBusinessFinalStageTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if a view of another class is passed, even
      // when all seven children exist.
      return new FragmentOpenBusinessFinalStageBinding((FrameLayout) rootView,
          btnOpenBusinessFinalStageBack, btnSubmit, edTitle, openBusinessFinalStageTitle, tvMessage,
          tvSubtitle, tvSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resolved resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a screen rooted in a FrameLayout that holds a back button, a content
 * section, a loading section with a progress bar, a RecyclerView and two labels. inflate builds
 * the layout and hands its root to bind. bind resolves the seven child views by id, in a fixed
 * order, and either returns an instance holding all of them or throws naming the first missing id.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentInsigniaListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final LinearLayout loadingWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNote;

  private FragmentInsigniaListBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout contentWrapper, @NonNull LinearLayout loadingWrapper,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rcView, @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.contentWrapper = contentWrapper;
    this.loadingWrapper = loadingWrapper;
    this.progressBar = progressBar;
    this.rcView = rcView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsigniaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsigniaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit parent;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_insignia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsigniaListBinding bind(@NonNull View rootView) {
    // Keeps the id of the most recent lookup, so the exception below names the view that was
    // absent.
    int id;
    // A null lookup breaks out of this labeled block past the return; only a run with all seven
    // views found reaches the constructor.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      LinearLayout contentWrapper = rootView.findViewById(id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.loading_wrapper;
      LinearLayout loadingWrapper = rootView.findViewById(id);
      if (loadingWrapper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rc_view;
      RecyclerView rcView = rootView.findViewById(id);
      if (rcView == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new FragmentInsigniaListBinding((FrameLayout) rootView, btnBack, contentWrapper,
          loadingWrapper, progressBar, rcView, tvHeaderTitle, tvNote);
    }
    // Turns the id into a name such as com.almedor.businesssimulator:id/rc_view for the message,
    // and an exception replaces any null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

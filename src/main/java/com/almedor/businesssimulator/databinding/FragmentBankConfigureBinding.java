/*
 * Connects the bank configuration layout, R.layout.fragment_bank_configure, to typed references
 * for its 12 identified views, including two SeekBars, under a FrameLayout root. inflate builds
 * the tree without attaching, optionally adds it to a parent, and passes the root to bind. bind
 * checks each id in field order and throws a NullPointerException naming the first one that is
 * missing. The private constructor is reached only after every lookup succeeds, so each field is
 * non-null.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

/** Bank configuration screen binding. */
public final class FragmentBankConfigureBinding implements ViewBinding {
    /**
     * bind casts the bound view to FrameLayout only after all 12 lookups pass. A layout with
     * another root class therefore fails with ClassCastException rather than the missing-view
     * message.
     */
    private final FrameLayout rootView;

    public final Button btnApply;

    public final ImageButton btnBack;

    public final ImageView imBuilder2;

    public final ImageView imBuilder3;

    /**
     * sbCreditPercent and sbDepositPercent are cast to SeekBar in bind. The views under
     * R.id.sb_credit_percent and R.id.sb_deposit_percent must be SeekBar or a subclass.
     */
    public final SeekBar sbCreditPercent;

    public final SeekBar sbDepositPercent;

    public final TextView text1;

    public final TextView text2;

    /**
     * Shares its R.id constant with the field of the same name in FragmentBankBinding. Each
     * binding resolves it only under its own root, so the two point at different views.
     */
    public final TextView tvCreditPercent;

    public final TextView tvDepositPercent;

    public final TextView tvMinBuilders;

    public final TextView tvMinMetal;

    /**
     * Private, and it stores arguments as given with no checks. Parameter order matches the fields
     * and the positional call in bind, so a new view goes into the same slot in all three places.
     */
    private FragmentBankConfigureBinding(final FrameLayout rootView, final Button btnApply,
            final ImageButton btnBack, final ImageView imBuilder2, final ImageView imBuilder3,
            final SeekBar sbCreditPercent, final SeekBar sbDepositPercent, final TextView text1,
            final TextView text2, final TextView tvCreditPercent, final TextView tvDepositPercent,
            final TextView tvMinBuilders, final TextView tvMinMetal) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.imBuilder2 = imBuilder2;
        this.imBuilder3 = imBuilder3;
        this.sbCreditPercent = sbCreditPercent;
        this.sbDepositPercent = sbDepositPercent;
        this.text1 = text1;
        this.text2 = text2;
        this.tvCreditPercent = tvCreditPercent;
        this.tvDepositPercent = tvDepositPercent;
        this.tvMinBuilders = tvMinBuilders;
        this.tvMinMetal = tvMinMetal;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentBankConfigureBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBankConfigureBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root rather than parent. bind
        // needs that root to cast it to FrameLayout.
        final View root = inflater.inflate(R.layout.fragment_bank_configure, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBankConfigureBinding bind(final View rootView) {
        // id tracks the lookup in progress. If R.id.sb_credit_percent returns null, for example,
        // id holds that constant when control reaches the throw.
        int id;
        id = R.id.btnApply;
        final Button btnApply = (Button) rootView.findViewById(R.id.btnApply);
        if (btnApply != null) {
            id = R.id.btn_back;
            final ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);
            if (btnBack != null) {
                id = R.id.im_builder2;
                final ImageView imBuilder2 = (ImageView) rootView.findViewById(R.id.im_builder2);
                if (imBuilder2 != null) {
                    id = R.id.im_builder3;
                    final ImageView imBuilder3 = (ImageView) rootView.findViewById(R.id.im_builder3);
                    if (imBuilder3 != null) {
                        id = R.id.sb_credit_percent;
                        final SeekBar sbCreditPercent = (SeekBar) rootView.findViewById(R.id.sb_credit_percent);
                        if (sbCreditPercent != null) {
                            id = R.id.sb_deposit_percent;
                            final SeekBar sbDepositPercent = (SeekBar) rootView.findViewById(R.id.sb_deposit_percent);
                            if (sbDepositPercent != null) {
                                id = R.id.text1;
                                final TextView text1 = (TextView) rootView.findViewById(R.id.text1);
                                if (text1 != null) {
                                    id = R.id.text2;
                                    final TextView text2 = (TextView) rootView.findViewById(R.id.text2);
                                    if (text2 != null) {
                                        id = R.id.tvCreditPercent;
                                        final TextView tvCreditPercent = (TextView) rootView.findViewById(R.id.tvCreditPercent);
                                        if (tvCreditPercent != null) {
                                            id = R.id.tvDepositPercent;
                                            final TextView tvDepositPercent = (TextView) rootView.findViewById(R.id.tvDepositPercent);
                                            if (tvDepositPercent != null) {
                                                id = R.id.tvMinBuilders;
                                                final TextView tvMinBuilders = (TextView) rootView.findViewById(R.id.tvMinBuilders);
                                                if (tvMinBuilders != null) {
                                                    id = R.id.tvMinMetal;
                                                    final TextView tvMinMetal = (TextView) rootView.findViewById(R.id.tvMinMetal);
                                                    if (tvMinMetal != null) {
                                                        // Reached only after all 12 lookups succeed. The
                                                        // root cast comes last.
                                                        return new FragmentBankConfigureBinding((FrameLayout) rootView, btnApply, btnBack, imBuilder2, imBuilder3, sbCreditPercent, sbDepositPercent, text1, text2, tvCreditPercent, tvDepositPercent, tvMinBuilders, tvMinMetal);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup. getResourceName renders the id as package:id/entry for
        // the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

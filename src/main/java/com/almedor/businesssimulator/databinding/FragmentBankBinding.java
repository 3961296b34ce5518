/*
 * Connects the bank screen's layout, R.layout.fragment_bank, to one object that holds a typed
 * reference to each of its 48 identified views plus the root NestedScrollView. The inflate
 * overloads build the view tree without attaching it and hand its root to bind. bind looks up
 * every view by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. Only bind calls the private constructor, so an instance
 * exists only when every lookup succeeded, and its final fields never change after construction.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

/** Bank screen binding. */
public final class FragmentBankBinding implements ViewBinding {
    /**
     * Root of the tree this binding was built from. bind casts the view it receives to
     * NestedScrollView only after all child lookups pass, so a layout whose top element is another
     * class clears every id check and then fails with ClassCastException, not with the
     * missing-view message.
     */
    private final NestedScrollView rootView;

    /**
     * Every public view field is final and is set only by the private constructor, which bind
     * calls after confirming each lookup returned non-null. Code holding a binding can therefore
     * use these fields without null checks. This one is found under R.id.achieved_max_stage_card.
     */
    public final MaterialCardView achievedMaxStageCard;

    /**
     * Uses the same R.id.btn_back constant as FragmentBankConfigureBinding, because R.id is a
     * single class shared by all layouts. Each binding searches only the tree under the root it
     * was given, so the two lookups return different views.
     */
    public final ImageButton btnBack;

    /**
     * btnBack, btnConfigure and btnSettings are typed ImageButton. ImageButton extends ImageView,
     * not Button, so a layout element under one of these ids cannot be changed to the Button class
     * used for btnLevelUp without also changing the field type and the cast in bind.
     */
    public final ImageButton btnConfigure;

    /**
     * Field names are camel-cased from ids written in either style. This one reads
     * R.id.btnLevelUp, while btnBack reads R.id.btn_back, so renaming an id in the layout means
     * changing the matching constant in bind as well.
     */
    public final Button btnLevelUp;

    public final ImageButton btnSettings;

    /**
     * Typed as MaterialCardView rather than Button. bind casts whatever view carries
     * R.id.btnSkipLevelUp to that type, so replacing the layout element with a plain Button would
     * throw ClassCastException in bind.
     */
    public final MaterialCardView btnSkipLevelUp;

    /**
     * cardProfit comes from R.id.card_profit and profitCard from R.id.profit_card. These are
     * separate ids and separate fields, and mixing them up in calling code would still compile
     * while touching the other card.
     */
    public final MaterialCardView cardProfit;

    /**
     * creditsCard and expansionCard, like every MaterialCardView field here, need that Material
     * Components class in the layout. MaterialCardView is a subclass of CardView, so a plain
     * CardView under these ids fails the cast.
     */
    public final MaterialCardView creditsCard;

    public final MaterialCardView expansionCard;

    /**
     * Holds a container rather than a leaf. findViewById returns the ConstraintLayout itself, and
     * any of its children listed here are looked up from the root independently, not through this
     * field.
     */
    public final ConstraintLayout header;

    /**
     * ic3, ic4, ic5, icon, icon2 and im are each found under the R.id constant of the same name
     * and cast to ImageView. bind rejects the whole binding if any single one is absent.
     */
    public final ImageView ic3;

    public final ImageView ic4;

    public final ImageView ic5;

    public final ImageView icon;

    public final ImageView icon2;

    public final ImageView im;

    /**
     * R.id.ll_profit_grow is cast to LinearLayout in bind. Changing that element's class in the
     * layout therefore requires changing this field's type and the cast together.
     */
    public final LinearLayout llProfitGrow;

    public final MaterialCardView openNewCard;

    /**
     * openNewTitle, openNewTitle2 and openNewTitle3 come from three distinct ids that share a
     * stem. Each is required on its own, so removing one of those views from the layout breaks
     * bind even if the other two remain.
     */
    public final TextView openNewTitle;

    public final TextView openNewTitle2;

    public final TextView openNewTitle3;

    public final MaterialCardView profitCard;

    public final MaterialCardView stageCard;

    /**
     * Like every TextView field here, the cast in bind accepts any TextView subclass. A Button or
     * EditText carrying R.id.tariffs_text would also bind without error.
     */
    public final TextView tariffsText;

    /**
     * Only views whose ids bind checks get a field here. Any other view in the layout, with or
     * without an id, is reachable only by searching from getRoot.
     */
    public final TextView textProfit;

    public final TextView textProfit2;

    public final TextView textProfit4;

    public final TextView tvCapacityGrow;

    /**
     * tvCreditPercent and tvDepositPercent use the same R.id constants as the fields of the same
     * names in FragmentBankConfigureBinding. They resolve to different views because each binding
     * searches under a different root.
     */
    public final TextView tvCreditPercent;

    public final TextView tvCreditsIncome;

    public final TextView tvDepositIncome;

    public final TextView tvDepositPayments;

    public final TextView tvDepositPercent;

    public final TextView tvInCredit;

    public final TextView tvInCreditPercent;

    /**
     * Each field is a strong reference into the inflated tree. Keeping a binding reachable keeps
     * all 48 views and the root alive with it.
     */
    public final TextView tvLastInfo;

    public final TextView tvPayPerClickBoosted;

    public final TextView tvProfit;

    /**
     * R.id.tv_req_inv and R.id.tv_req_inv2 are distinct ids bound to distinct fields. Removing the
     * digit from one would make both lookups find the same view.
     */
    public final TextView tvReqInv;

    public final TextView tvReqInv2;

    public final TextView tvTimeLeft;

    public final TextView tvTitle;

    public final TextView tvToLevelUp;

    public final TextView tvTotalMoney;

    public final TextView tvVaultCapacity;

    /**
     * vaultCard, vaultText and vaultWrapper are the last three lookups in bind. A missing view
     * among them is reported only if every earlier lookup succeeded.
     */
    public final MaterialCardView vaultCard;

    public final TextView vaultText;

    public final LinearLayout vaultWrapper;

    /**
     * Private, so bind is the only way to create an instance. It stores each argument unchanged
     * and checks nothing itself, relying on bind to pass only non-null views. Parameters follow
     * the field order and bind passes them by position. Adding a view therefore means putting it
     * in the same slot in the field list, this signature, the assignments and the call in bind, or
     * two views of the same type could silently swap.
     */
    private FragmentBankBinding(final NestedScrollView rootView,
            final MaterialCardView achievedMaxStageCard, final ImageButton btnBack,
            final ImageButton btnConfigure, final Button btnLevelUp,
            final ImageButton btnSettings, final MaterialCardView btnSkipLevelUp,
            final MaterialCardView cardProfit, final MaterialCardView creditsCard,
            final MaterialCardView expansionCard, final ConstraintLayout header,
            final ImageView ic3, final ImageView ic4, final ImageView ic5, final ImageView icon,
            final ImageView icon2, final ImageView im, final LinearLayout llProfitGrow,
            final MaterialCardView openNewCard, final TextView openNewTitle,
            final TextView openNewTitle2, final TextView openNewTitle3,
            final MaterialCardView profitCard, final MaterialCardView stageCard,
            final TextView tariffsText, final TextView textProfit, final TextView textProfit2,
            final TextView textProfit4, final TextView tvCapacityGrow,
            final TextView tvCreditPercent, final TextView tvCreditsIncome,
            final TextView tvDepositIncome, final TextView tvDepositPayments,
            final TextView tvDepositPercent, final TextView tvInCredit,
            final TextView tvInCreditPercent, final TextView tvLastInfo,
            final TextView tvPayPerClickBoosted, final TextView tvProfit, final TextView tvReqInv,
            final TextView tvReqInv2, final TextView tvTimeLeft, final TextView tvTitle,
            final TextView tvToLevelUp, final TextView tvTotalMoney,
            final TextView tvVaultCapacity, final MaterialCardView vaultCard,
            final TextView vaultText, final LinearLayout vaultWrapper) {
        // Stored apart from the named views. getRoot returns exactly this reference.
        this.rootView = rootView;
        this.achievedMaxStageCard = achievedMaxStageCard;
        this.btnBack = btnBack;
        this.btnConfigure = btnConfigure;
        this.btnLevelUp = btnLevelUp;
        this.btnSettings = btnSettings;
        this.btnSkipLevelUp = btnSkipLevelUp;
        this.cardProfit = cardProfit;
        this.creditsCard = creditsCard;
        this.expansionCard = expansionCard;
        this.header = header;
        this.ic3 = ic3;
        this.ic4 = ic4;
        this.ic5 = ic5;
        this.icon = icon;
        this.icon2 = icon2;
        this.im = im;
        this.llProfitGrow = llProfitGrow;
        this.openNewCard = openNewCard;
        this.openNewTitle = openNewTitle;
        this.openNewTitle2 = openNewTitle2;
        this.openNewTitle3 = openNewTitle3;
        this.profitCard = profitCard;
        this.stageCard = stageCard;
        this.tariffsText = tariffsText;
        this.textProfit = textProfit;
        this.textProfit2 = textProfit2;
        this.textProfit4 = textProfit4;
        this.tvCapacityGrow = tvCapacityGrow;
        this.tvCreditPercent = tvCreditPercent;
        this.tvCreditsIncome = tvCreditsIncome;
        this.tvDepositIncome = tvDepositIncome;
        this.tvDepositPayments = tvDepositPayments;
        this.tvDepositPercent = tvDepositPercent;
        this.tvInCredit = tvInCredit;
        this.tvInCreditPercent = tvInCreditPercent;
        this.tvLastInfo = tvLastInfo;
        this.tvPayPerClickBoosted = tvPayPerClickBoosted;
        this.tvProfit = tvProfit;
        this.tvReqInv = tvReqInv;
        this.tvReqInv2 = tvReqInv2;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTitle = tvTitle;
        this.tvToLevelUp = tvToLevelUp;
        this.tvTotalMoney = tvTotalMoney;
        this.tvVaultCapacity = tvVaultCapacity;
        this.vaultCard = vaultCard;
        this.vaultText = vaultText;
        this.vaultWrapper = vaultWrapper;
    }

    /**
     * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scroll-view
     * methods without a cast. It returns the same instance on every call.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. With a null root, LayoutInflater does not build
     * layout params from the layout's top-level layout_ attributes, so the caller attaches the
     * returned root and supplies its params.
     */
    public static FragmentBankBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when non-null, is given to the inflater so it can create layout params for the
     * root from the parent's type. attachToParent then decides separately whether the root is
     * added to it.
     */
    public static FragmentBankBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root. With true it would
        // return parent instead, and bind would search and cast the wrong view.
        final View root = inflater.inflate(R.layout.fragment_bank, parent, false);
        // Attachment is done here by hand after inflation. A true flag with a null parent throws
        // NullPointerException at addView, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            // addView appends the root after parent's existing children and keeps the layout
            // params the inflater already set on it.
            parent.addView(root);
        }
        // bind runs after any attachment. If a lookup fails, the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Accepts any inflated view, not only one produced by inflate, provided the tree under it
     * contains every required id. Each findViewById searches rootView itself and its descendants
     * and returns a single match.
     */
    public static FragmentBankBinding bind(final View rootView) {
        // id always holds the constant for the lookup in progress, because it is overwritten
        // before each findViewById. When a check fails and control falls out of the nesting, it
        // names exactly the view that was missing.
        int id;
        // Worked case: if R.id.achieved_max_stage_card is absent, the first test fails and id
        // still holds that constant. Control goes straight to the throw, and the message ends with
        // that id's resource name.
        id = R.id.achieved_max_stage_card;
        // The cast runs before the null test. A null result casts without error and is caught just
        // below, but a view of another class under this id throws ClassCastException instead of
        // the missing-view error.
        final MaterialCardView achievedMaxStageCard = (MaterialCardView) rootView.findViewById(R.id.achieved_max_stage_card);
        // Each if guards all later lookups. Checking stops at the first missing view, and no later
        // id is ever tested or reported.
        if (achievedMaxStageCard != null) {
            id = R.id.btn_back;
            final ImageButton btnBack = (ImageButton) rootView.findViewById(R.id.btn_back);
            if (btnBack != null) {
                id = R.id.btn_configure;
                final ImageButton btnConfigure = (ImageButton) rootView.findViewById(R.id.btn_configure);
                if (btnConfigure != null) {
                    id = R.id.btnLevelUp;
                    final Button btnLevelUp = (Button) rootView.findViewById(R.id.btnLevelUp);
                    // Worked case: if only btnLevelUp is missing, the first three lookups pass and
                    // id becomes R.id.btnLevelUp. The null test then fails, every deeper block is
                    // skipped, and the exception reports btnLevelUp.
                    if (btnLevelUp != null) {
                        id = R.id.btn_settings;
                        final ImageButton btnSettings = (ImageButton) rootView.findViewById(R.id.btn_settings);
                        if (btnSettings != null) {
                            id = R.id.btnSkipLevelUp;
                            final MaterialCardView btnSkipLevelUp = (MaterialCardView) rootView.findViewById(R.id.btnSkipLevelUp);
                            // Each required view adds one nesting level here and one closing brace
                            // before the throw. A new view must be inserted at the depth that
                            // matches its slot in the constructor call.
                            if (btnSkipLevelUp != null) {
                                id = R.id.card_profit;
                                final MaterialCardView cardProfit = (MaterialCardView) rootView.findViewById(R.id.card_profit);
                                if (cardProfit != null) {
                                    id = R.id.credits_card;
                                    final MaterialCardView creditsCard = (MaterialCardView) rootView.findViewById(R.id.credits_card);
                                    if (creditsCard != null) {
                                        id = R.id.expansion_card;
                                        final MaterialCardView expansionCard = (MaterialCardView) rootView.findViewById(R.id.expansion_card);
                                        if (expansionCard != null) {
                                            id = R.id.header;
                                            final ConstraintLayout header = (ConstraintLayout) rootView.findViewById(R.id.header);
                                            if (header != null) {
                                                id = R.id.ic3;
                                                final ImageView ic3 = (ImageView) rootView.findViewById(R.id.ic3);
                                                if (ic3 != null) {
                                                    id = R.id.ic4;
                                                    final ImageView ic4 = (ImageView) rootView.findViewById(R.id.ic4);
                                                    if (ic4 != null) {
                                                        id = R.id.ic5;
                                                        final ImageView ic5 = (ImageView) rootView.findViewById(R.id.ic5);
                                                        if (ic5 != null) {
                                                            id = R.id.icon;
                                                            final ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
                                                            if (icon != null) {
                                                                id = R.id.icon2;
                                                                final ImageView icon2 = (ImageView) rootView.findViewById(R.id.icon2);
                                                                if (icon2 != null) {
                                                                    id = R.id.im;
                                                                    final ImageView im = (ImageView) rootView.findViewById(R.id.im);
                                                                    if (im != null) {
                                                                        id = R.id.ll_profit_grow;
                                                                        final LinearLayout llProfitGrow = (LinearLayout) rootView.findViewById(R.id.ll_profit_grow);
                                                                        if (llProfitGrow != null) {
                                                                            id = R.id.open_new_card;
                                                                            final MaterialCardView openNewCard = (MaterialCardView) rootView.findViewById(R.id.open_new_card);
                                                                            if (openNewCard != null) {
                                                                                id = R.id.open_new_title;
                                                                                // If the layout held two views with this id,
                                                                                // findViewById would return only one of them. bind
                                                                                // has no check for repeated ids within the layout.
                                                                                final TextView openNewTitle = (TextView) rootView.findViewById(R.id.open_new_title);
                                                                                if (openNewTitle != null) {
                                                                                    id = R.id.open_new_title2;
                                                                                    final TextView openNewTitle2 = (TextView) rootView.findViewById(R.id.open_new_title2);
                                                                                    if (openNewTitle2 != null) {
                                                                                        id = R.id.open_new_title3;
                                                                                        final TextView openNewTitle3 = (TextView) rootView.findViewById(R.id.open_new_title3);
                                                                                        if (openNewTitle3 != null) {
                                                                                            id = R.id.profit_card;
                                                                                            final MaterialCardView profitCard = (MaterialCardView) rootView.findViewById(R.id.profit_card);
                                                                                            if (profitCard != null) {
                                                                                                id = R.id.stage_card;
                                                                                                final MaterialCardView stageCard = (MaterialCardView) rootView.findViewById(R.id.stage_card);
                                                                                                if (stageCard != null) {
                                                                                                    id = R.id.tariffs_text;
                                                                                                    // With two views missing, say tariffs_text and
                                                                                                    // vault_text, only tariffs_text is reported because
                                                                                                    // its lookup comes first. Restoring it and binding
                                                                                                    // again is what surfaces vault_text.
                                                                                                    final TextView tariffsText = (TextView) rootView.findViewById(R.id.tariffs_text);
                                                                                                    if (tariffsText != null) {
                                                                                                        id = R.id.textProfit;
                                                                                                        final TextView textProfit = (TextView) rootView.findViewById(R.id.textProfit);
                                                                                                        if (textProfit != null) {
                                                                                                            id = R.id.textProfit2;
                                                                                                            final TextView textProfit2 = (TextView) rootView.findViewById(R.id.textProfit2);
                                                                                                            if (textProfit2 != null) {
                                                                                                                id = R.id.textProfit4;
                                                                                                                final TextView textProfit4 = (TextView) rootView.findViewById(R.id.textProfit4);
                                                                                                                if (textProfit4 != null) {
                                                                                                                    id = R.id.tvCapacityGrow;
                                                                                                                    final TextView tvCapacityGrow = (TextView) rootView.findViewById(R.id.tvCapacityGrow);
                                                                                                                    if (tvCapacityGrow != null) {
                                                                                                                        id = R.id.tvCreditPercent;
                                                                                                                        final TextView tvCreditPercent = (TextView) rootView.findViewById(R.id.tvCreditPercent);
                                                                                                                        if (tvCreditPercent != null) {
                                                                                                                            id = R.id.tvCreditsIncome;
                                                                                                                            final TextView tvCreditsIncome = (TextView) rootView.findViewById(R.id.tvCreditsIncome);
                                                                                                                            if (tvCreditsIncome != null) {
                                                                                                                                id = R.id.tvDepositIncome;
                                                                                                                                final TextView tvDepositIncome = (TextView) rootView.findViewById(R.id.tvDepositIncome);
                                                                                                                                if (tvDepositIncome != null) {
                                                                                                                                    id = R.id.tvDepositPayments;
                                                                                                                                    final TextView tvDepositPayments = (TextView) rootView.findViewById(R.id.tvDepositPayments);
                                                                                                                                    if (tvDepositPayments != null) {
                                                                                                                                        id = R.id.tvDepositPercent;
                                                                                                                                        final TextView tvDepositPercent = (TextView) rootView.findViewById(R.id.tvDepositPercent);
                                                                                                                                        if (tvDepositPercent != null) {
                                                                                                                                            id = R.id.tvInCredit;
                                                                                                                                            final TextView tvInCredit = (TextView) rootView.findViewById(R.id.tvInCredit);
                                                                                                                                            if (tvInCredit != null) {
                                                                                                                                                id = R.id.tvInCreditPercent;
                                                                                                                                                final TextView tvInCreditPercent = (TextView) rootView.findViewById(R.id.tvInCreditPercent);
                                                                                                                                                if (tvInCreditPercent != null) {
                                                                                                                                                    id = R.id.tvLastInfo;
                                                                                                                                                    final TextView tvLastInfo = (TextView) rootView.findViewById(R.id.tvLastInfo);
                                                                                                                                                    if (tvLastInfo != null) {
                                                                                                                                                        id = R.id.tvPayPerClickBoosted;
                                                                                                                                                        final TextView tvPayPerClickBoosted = (TextView) rootView.findViewById(R.id.tvPayPerClickBoosted);
                                                                                                                                                        if (tvPayPerClickBoosted != null) {
                                                                                                                                                            id = R.id.tvProfit;
                                                                                                                                                            final TextView tvProfit = (TextView) rootView.findViewById(R.id.tvProfit);
                                                                                                                                                            if (tvProfit != null) {
                                                                                                                                                                id = R.id.tv_req_inv;
                                                                                                                                                                final TextView tvReqInv = (TextView) rootView.findViewById(R.id.tv_req_inv);
                                                                                                                                                                if (tvReqInv != null) {
                                                                                                                                                                    id = R.id.tv_req_inv2;
                                                                                                                                                                    final TextView tvReqInv2 = (TextView) rootView.findViewById(R.id.tv_req_inv2);
                                                                                                                                                                    if (tvReqInv2 != null) {
                                                                                                                                                                        id = R.id.tvTimeLeft;
                                                                                                                                                                        final TextView tvTimeLeft = (TextView) rootView.findViewById(R.id.tvTimeLeft);
                                                                                                                                                                        if (tvTimeLeft != null) {
                                                                                                                                                                            id = R.id.tvTitle;
                                                                                                                                                                            final TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
                                                                                                                                                                            if (tvTitle != null) {
                                                                                                                                                                                id = R.id.tvToLevelUp;
                                                                                                                                                                                final TextView tvToLevelUp = (TextView) rootView.findViewById(R.id.tvToLevelUp);
                                                                                                                                                                                if (tvToLevelUp != null) {
                                                                                                                                                                                    id = R.id.tvTotalMoney;
                                                                                                                                                                                    final TextView tvTotalMoney = (TextView) rootView.findViewById(R.id.tvTotalMoney);
                                                                                                                                                                                    if (tvTotalMoney != null) {
                                                                                                                                                                                        id = R.id.tvVaultCapacity;
                                                                                                                                                                                        final TextView tvVaultCapacity = (TextView) rootView.findViewById(R.id.tvVaultCapacity);
                                                                                                                                                                                        if (tvVaultCapacity != null) {
                                                                                                                                                                                            id = R.id.vault_card;
                                                                                                                                                                                            final MaterialCardView vaultCard = (MaterialCardView) rootView.findViewById(R.id.vault_card);
                                                                                                                                                                                            if (vaultCard != null) {
                                                                                                                                                                                                id = R.id.vault_text;
                                                                                                                                                                                                final TextView vaultText = (TextView) rootView.findViewById(R.id.vault_text);
                                                                                                                                                                                                if (vaultText != null) {
                                                                                                                                                                                                    id = R.id.vault_wrapper;
                                                                                                                                                                                                    // The last of the 48 lookups. Passing it is the only
                                                                                                                                                                                                    // path to the constructor call below.
                                                                                                                                                                                                    final LinearLayout vaultWrapper = (LinearLayout) rootView.findViewById(R.id.vault_wrapper);
                                                                                                                                                                                                    if (vaultWrapper != null) {
                                                                                                                                                                                                        // Reached only when all 48 lookups returned
                                                                                                                                                                                                        // non-null. The root is cast to NestedScrollView
                                                                                                                                                                                                        // here, after the child lookups, so a wrong root
                                                                                                                                                                                                        // type is detected last.
                                                                                                                                                                                                        return new FragmentBankBinding((NestedScrollView) rootView, achievedMaxStageCard, btnBack, btnConfigure, btnLevelUp, btnSettings, btnSkipLevelUp, cardProfit, creditsCard, expansionCard, header, ic3, ic4, ic5, icon, icon2, im, llProfitGrow, openNewCard, openNewTitle, openNewTitle2, openNewTitle3, profitCard, stageCard, tariffsText, textProfit, textProfit2, textProfit4, tvCapacityGrow, tvCreditPercent, tvCreditsIncome, tvDepositIncome, tvDepositPayments, tvDepositPercent, tvInCredit, tvInCreditPercent, tvLastInfo, tvPayPerClickBoosted, tvProfit, tvReqInv, tvReqInv2, tvTimeLeft, tvTitle, tvToLevelUp, tvTotalMoney, tvVaultCapacity, vaultCard, vaultText, vaultWrapper);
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
        // Reached only when some lookup returned null, since success returns from inside the
        // nesting. getResourceName turns the int id into its full name of the form
        // package:id/entry for a readable message.
        final String missingId = rootView.getResources().getResourceName(id);
        // The constructor never ran on this path, so no partial binding escapes. Callers see a
        // NullPointerException, or any RuntimeException handler, rather than a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

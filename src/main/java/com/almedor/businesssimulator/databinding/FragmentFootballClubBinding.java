/*
 * Gives the screen built from the fragment_football_club layout typed, final references to its
 * thirty-nine child views, all under a NestedScrollView root. inflate creates the tree and passes
 * it to bind, which may also be called on an existing tree. bind looks up every id in a fixed
 * order and returns an object only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. By their names the fields form navigation
 * cards and buttons, a current-match block, a last-match block and an active-transfer block. Each
 * block also has a wrapper or card view that encloses it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.almedor.businesssimulator.R;

public final class FragmentFootballClubBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its exact NestedScrollView type, so callers can use scrolling
   * calls without casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Although named like a button, this is a MaterialCardView. Click listeners and card styling
   * apply to the card. The same holds for btnChampions, btnMatchHistory, btnPlayers,
   * btnTransferOffers and btnTrophies.
   */
  @NonNull
  public final MaterialCardView btnAdContracts;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialCardView btnChampions;

  @NonNull
  public final MaterialCardView btnMatchHistory;

  @NonNull
  public final MaterialCardView btnPlayers;

  /**
   * btnBack and btnSettings are ImageButtons, while btnSpeedUpMatch and btnSpeedUpTransfer are
   * plain Buttons. A type change in the layout must be matched here, or assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final Button btnSpeedUpMatch;

  @NonNull
  public final Button btnSpeedUpTransfer;

  @NonNull
  public final MaterialCardView btnTransferOffers;

  @NonNull
  public final MaterialCardView btnTrophies;

  /**
   * A LinearLayout enclosing views of the current match. Its visibility is independent of the text
   * views inside it, which are bound separately.
   */
  @NonNull
  public final LinearLayout currentMatchWrapper;

  /**
   * enemyIconBg and enemyIconText have no match prefix but sit with the current-match lookups.
   * Their last-match counterparts are lastMatchEnemyIconBg and lastMatchEnemyIconText.
   */
  @NonNull
  public final ConstraintLayout enemyIconBg;

  @NonNull
  public final TextView enemyIconText;

  @NonNull
  public final ImageView imTransferFlag;

  /**
   * Card enclosing the last-match views; the tvLastMatch fields below are its separately bound
   * contents.
   */
  @NonNull
  public final MaterialCardView lastMatchCard;

  @NonNull
  public final ConstraintLayout lastMatchEnemyIconBg;

  @NonNull
  public final TextView lastMatchEnemyIconText;

  @NonNull
  public final TextView matchTimeLeft;

  /**
   * A LinearLayout enclosing the transfer views imTransferFlag and the tvTransfer text fields,
   * bound alongside them.
   */
  @NonNull
  public final LinearLayout transferActiveWrapper;

  @NonNull
  public final TextView tvChampionshipTitle;

  @NonNull
  public final TextView tvEnemyRating;

  @NonNull
  public final TextView tvEnemyTitle;

  /**
   * The last-match text views mirror the current-match ones name for name: championship title,
   * enemy rating and title, stage, and own club rating and title. tvLastMatchResult has no
   * current-match counterpart.
   */
  @NonNull
  public final TextView tvLastMatchChampionshipTitle;

  @NonNull
  public final TextView tvLastMatchEnemyRating;

  @NonNull
  public final TextView tvLastMatchEnemyTitle;

  @NonNull
  public final TextView tvLastMatchMatchStage;

  @NonNull
  public final TextView tvLastMatchMyClubRating;

  @NonNull
  public final TextView tvLastMatchMyClubTitle;

  @NonNull
  public final TextView tvLastMatchResult;

  @NonNull
  public final TextView tvMatchStage;

  @NonNull
  public final TextView tvMyClubRating;

  @NonNull
  public final TextView tvMyClubTitle;

  /**
   * tvProfit, tvRating and tvTitle carry no block prefix. tvRating and tvTitle use the same ids,
   * tv_rating and tv_title, as views in other layouts; each binding searches only its own tree, so
   * there is no clash.
   */
  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferPlayerName;

  @NonNull
  public final TextView tvTransferPrice;

  @NonNull
  public final TextView tvTransferRating;

  @NonNull
  public final TextView tvTransferTimeLeft;

  /**
   * Private; parameter order follows the lookup order in bind, which is alphabetical by field
   * name. A new view must go into the field list, this signature and the final constructor call
   * alike.
   */
  private FragmentFootballClubBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView btnAdContracts, @NonNull ImageButton btnBack, @NonNull MaterialCardView btnChampions, @NonNull MaterialCardView btnMatchHistory, @NonNull MaterialCardView btnPlayers, @NonNull ImageButton btnSettings, @NonNull Button btnSpeedUpMatch, @NonNull Button btnSpeedUpTransfer, @NonNull MaterialCardView btnTransferOffers, @NonNull MaterialCardView btnTrophies, @NonNull LinearLayout currentMatchWrapper, @NonNull ConstraintLayout enemyIconBg, @NonNull TextView enemyIconText, @NonNull ImageView imTransferFlag, @NonNull MaterialCardView lastMatchCard, @NonNull ConstraintLayout lastMatchEnemyIconBg, @NonNull TextView lastMatchEnemyIconText, @NonNull TextView matchTimeLeft, @NonNull LinearLayout transferActiveWrapper, @NonNull TextView tvChampionshipTitle, @NonNull TextView tvEnemyRating, @NonNull TextView tvEnemyTitle, @NonNull TextView tvLastMatchChampionshipTitle, @NonNull TextView tvLastMatchEnemyRating, @NonNull TextView tvLastMatchEnemyTitle, @NonNull TextView tvLastMatchMatchStage, @NonNull TextView tvLastMatchMyClubRating, @NonNull TextView tvLastMatchMyClubTitle, @NonNull TextView tvLastMatchResult, @NonNull TextView tvMatchStage, @NonNull TextView tvMyClubRating, @NonNull TextView tvMyClubTitle, @NonNull TextView tvProfit, @NonNull TextView tvRating, @NonNull TextView tvTitle, @NonNull TextView tvTransferPlayerName, @NonNull TextView tvTransferPrice, @NonNull TextView tvTransferRating, @NonNull TextView tvTransferTimeLeft) {
    this.rootView = rootView;
    this.btnAdContracts = btnAdContracts;
    this.btnBack = btnBack;
    this.btnChampions = btnChampions;
    this.btnMatchHistory = btnMatchHistory;
    this.btnPlayers = btnPlayers;
    this.btnSettings = btnSettings;
    this.btnSpeedUpMatch = btnSpeedUpMatch;
    this.btnSpeedUpTransfer = btnSpeedUpTransfer;
    this.btnTransferOffers = btnTransferOffers;
    this.btnTrophies = btnTrophies;
    this.currentMatchWrapper = currentMatchWrapper;
    this.enemyIconBg = enemyIconBg;
    this.enemyIconText = enemyIconText;
    this.imTransferFlag = imTransferFlag;
    this.lastMatchCard = lastMatchCard;
    this.lastMatchEnemyIconBg = lastMatchEnemyIconBg;
    this.lastMatchEnemyIconText = lastMatchEnemyIconText;
    this.matchTimeLeft = matchTimeLeft;
    this.transferActiveWrapper = transferActiveWrapper;
    this.tvChampionshipTitle = tvChampionshipTitle;
    this.tvEnemyRating = tvEnemyRating;
    this.tvEnemyTitle = tvEnemyTitle;
    this.tvLastMatchChampionshipTitle = tvLastMatchChampionshipTitle;
    this.tvLastMatchEnemyRating = tvLastMatchEnemyRating;
    this.tvLastMatchEnemyTitle = tvLastMatchEnemyTitle;
    this.tvLastMatchMatchStage = tvLastMatchMatchStage;
    this.tvLastMatchMyClubRating = tvLastMatchMyClubRating;
    this.tvLastMatchMyClubTitle = tvLastMatchMyClubTitle;
    this.tvLastMatchResult = tvLastMatchResult;
    this.tvMatchStage = tvMatchStage;
    this.tvMyClubRating = tvMyClubRating;
    this.tvMyClubTitle = tvMyClubTitle;
    this.tvProfit = tvProfit;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
    this.tvTransferPlayerName = tvTransferPlayerName;
    this.tvTransferPrice = tvTransferPrice;
    this.tvTransferRating = tvTransferRating;
    this.tvTransferTimeLeft = tvTransferTimeLeft;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached every time; passing parent only shapes the root's layout params. addView
    // below runs only for attachToParent true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_football_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single point where lookups happen, so both inflate paths and direct callers get
    // the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentFootballClubBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any of the thirty-nine checks jump to the error path. id is overwritten
    // before each lookup, so on a break it names the view that failed.
    missingId: {
      id = R.id.btn_ad_contracts;
      // findViewById is generic in its return type, so a view of another class under this id fails
      // with ClassCastException when assigned, not with the missing-view message.
      MaterialCardView btnAdContracts = rootView.findViewById(id);
      if (btnAdContracts == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_champions;
      MaterialCardView btnChampions = rootView.findViewById(id);
      if (btnChampions == null) {
        break missingId;
      }

      id = R.id.btn_match_history;
      MaterialCardView btnMatchHistory = rootView.findViewById(id);
      if (btnMatchHistory == null) {
        break missingId;
      }

      id = R.id.btn_players;
      MaterialCardView btnPlayers = rootView.findViewById(id);
      if (btnPlayers == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = rootView.findViewById(id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_speed_up_match;
      Button btnSpeedUpMatch = rootView.findViewById(id);
      if (btnSpeedUpMatch == null) {
        break missingId;
      }

      id = R.id.btn_speed_up_transfer;
      Button btnSpeedUpTransfer = rootView.findViewById(id);
      if (btnSpeedUpTransfer == null) {
        break missingId;
      }

      id = R.id.btn_transfer_offers;
      MaterialCardView btnTransferOffers = rootView.findViewById(id);
      if (btnTransferOffers == null) {
        break missingId;
      }

      id = R.id.btn_trophies;
      MaterialCardView btnTrophies = rootView.findViewById(id);
      if (btnTrophies == null) {
        break missingId;
      }

      // From here the lookups cover the current-match wrapper and enemy icon, then the transfer
      // flag and last-match card. The order is alphabetical, not grouped by block.
      id = R.id.current_match_wrapper;
      LinearLayout currentMatchWrapper = rootView.findViewById(id);
      if (currentMatchWrapper == null) {
        break missingId;
      }

      id = R.id.enemy_icon_bg;
      ConstraintLayout enemyIconBg = rootView.findViewById(id);
      if (enemyIconBg == null) {
        break missingId;
      }

      id = R.id.enemy_icon_text;
      TextView enemyIconText = rootView.findViewById(id);
      if (enemyIconText == null) {
        break missingId;
      }

      id = R.id.im_transfer_flag;
      ImageView imTransferFlag = rootView.findViewById(id);
      if (imTransferFlag == null) {
        break missingId;
      }

      id = R.id.last_match_card;
      MaterialCardView lastMatchCard = rootView.findViewById(id);
      if (lastMatchCard == null) {
        break missingId;
      }

      id = R.id.last_match_enemy_icon_bg;
      ConstraintLayout lastMatchEnemyIconBg = rootView.findViewById(id);
      if (lastMatchEnemyIconBg == null) {
        break missingId;
      }

      id = R.id.last_match_enemy_icon_text;
      TextView lastMatchEnemyIconText = rootView.findViewById(id);
      if (lastMatchEnemyIconText == null) {
        break missingId;
      }

      id = R.id.match_time_left;
      TextView matchTimeLeft = rootView.findViewById(id);
      if (matchTimeLeft == null) {
        break missingId;
      }

      id = R.id.transfer_active_wrapper;
      LinearLayout transferActiveWrapper = rootView.findViewById(id);
      if (transferActiveWrapper == null) {
        break missingId;
      }

      id = R.id.tv_championship_title;
      TextView tvChampionshipTitle = rootView.findViewById(id);
      if (tvChampionshipTitle == null) {
        break missingId;
      }

      id = R.id.tv_enemy_rating;
      TextView tvEnemyRating = rootView.findViewById(id);
      if (tvEnemyRating == null) {
        break missingId;
      }

      id = R.id.tv_enemy_title;
      TextView tvEnemyTitle = rootView.findViewById(id);
      if (tvEnemyTitle == null) {
        break missingId;
      }

      // Seven last-match text views are checked in a row. A missing one stops the chain before
      // tvMatchStage and every transfer view.
      id = R.id.tv_last_match_championship_title;
      TextView tvLastMatchChampionshipTitle = rootView.findViewById(id);
      if (tvLastMatchChampionshipTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_match_enemy_rating;
      TextView tvLastMatchEnemyRating = rootView.findViewById(id);
      if (tvLastMatchEnemyRating == null) {
        break missingId;
      }

      id = R.id.tv_last_match_enemy_title;
      TextView tvLastMatchEnemyTitle = rootView.findViewById(id);
      if (tvLastMatchEnemyTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_match_match_stage;
      TextView tvLastMatchMatchStage = rootView.findViewById(id);
      if (tvLastMatchMatchStage == null) {
        break missingId;
      }

      id = R.id.tv_last_match_my_club_rating;
      TextView tvLastMatchMyClubRating = rootView.findViewById(id);
      if (tvLastMatchMyClubRating == null) {
        break missingId;
      }

      id = R.id.tv_last_match_my_club_title;
      TextView tvLastMatchMyClubTitle = rootView.findViewById(id);
      if (tvLastMatchMyClubTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_match_result;
      TextView tvLastMatchResult = rootView.findViewById(id);
      if (tvLastMatchResult == null) {
        break missingId;
      }

      id = R.id.tv_match_stage;
      TextView tvMatchStage = rootView.findViewById(id);
      if (tvMatchStage == null) {
        break missingId;
      }

      id = R.id.tv_my_club_rating;
      TextView tvMyClubRating = rootView.findViewById(id);
      if (tvMyClubRating == null) {
        break missingId;
      }

      id = R.id.tv_my_club_title;
      TextView tvMyClubTitle = rootView.findViewById(id);
      if (tvMyClubTitle == null) {
        break missingId;
      }

      // For example, if tv_profit is absent, thirty-two lookups succeed and the thirty-third
      // breaks. The message names tv_profit, and tv_rating through tv_transfer_time_left are never
      // checked.
      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last four lookups are the transfer text views. Because they come last, a gap in them
      // is reported only once every earlier id resolves.
      id = R.id.tv_transfer_player_name;
      TextView tvTransferPlayerName = rootView.findViewById(id);
      if (tvTransferPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_price;
      TextView tvTransferPrice = rootView.findViewById(id);
      if (tvTransferPrice == null) {
        break missingId;
      }

      id = R.id.tv_transfer_rating;
      TextView tvTransferRating = rootView.findViewById(id);
      if (tvTransferRating == null) {
        break missingId;
      }

      id = R.id.tv_transfer_time_left;
      TextView tvTransferTimeLeft = rootView.findViewById(id);
      if (tvTransferTimeLeft == null) {
        break missingId;
      }

      // Every local is non-null here. The remaining risk is the root cast, which throws
      // ClassCastException if the layout's top element is not a NestedScrollView.
      return new FragmentFootballClubBinding((NestedScrollView) rootView, btnAdContracts, btnBack, btnChampions, btnMatchHistory, btnPlayers, btnSettings, btnSpeedUpMatch, btnSpeedUpTransfer, btnTransferOffers, btnTrophies, currentMatchWrapper, enemyIconBg, enemyIconText, imTransferFlag, lastMatchCard, lastMatchEnemyIconBg, lastMatchEnemyIconText, matchTimeLeft, transferActiveWrapper, tvChampionshipTitle, tvEnemyRating, tvEnemyTitle, tvLastMatchChampionshipTitle, tvLastMatchEnemyRating, tvLastMatchEnemyTitle, tvLastMatchMatchStage, tvLastMatchMyClubRating, tvLastMatchMyClubTitle, tvLastMatchResult, tvMatchStage, tvMyClubRating, tvMyClubTitle, tvProfit, tvRating, tvTitle, tvTransferPlayerName, tvTransferPrice, tvTransferRating, tvTransferTimeLeft);
    }
    // getResourceName gives a readable package:type/entry name, e.g.
    // com.almedor.businesssimulator:id/tv_profit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the fragment_choose_business_type layout: a ScrollView root with a back
 * ImageButton and eleven Buttons, one field per button id. inflate creates the tree and passes it
 * to bind. bind looks each id up once in a fixed order and builds the binding only when all twelve
 * views exist, otherwise throwing with the first missing id. Once built, the fields are final, so
 * callers read them directly and the lookups are not repeated.
 */
package com.almedor.businesssimulator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almedor.businesssimulator.R;

public final class FragmentChooseBusinessTypeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBank;

  @NonNull
  public final Button btnBuildingCompany;

  @NonNull
  public final Button btnCarDealership;

  @NonNull
  public final Button btnCryptofarm;

  @NonNull
  public final Button btnFactory;

  @NonNull
  public final Button btnFootballClub;

  @NonNull
  public final Button btnItCompany;

  @NonNull
  public final Button btnOilGasCompany;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final Button btnTaxiStation;

  @NonNull
  public final Button btnTransportationCompany;

  /**
   * Instances come only from bind through this private constructor, which assigns the root and its
   * twelve views without checking them.
   */
  private FragmentChooseBusinessTypeBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack, @NonNull Button btnBank, @NonNull Button btnBuildingCompany, @NonNull Button btnCarDealership, @NonNull Button btnCryptofarm, @NonNull Button btnFactory, @NonNull Button btnFootballClub, @NonNull Button btnItCompany, @NonNull Button btnOilGasCompany, @NonNull Button btnShop, @NonNull Button btnTaxiStation, @NonNull Button btnTransportationCompany) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBank = btnBank;
    this.btnBuildingCompany = btnBuildingCompany;
    this.btnCarDealership = btnCarDealership;
    this.btnCryptofarm = btnCryptofarm;
    this.btnFactory = btnFactory;
    this.btnFootballClub = btnFootballClub;
    this.btnItCompany = btnItCompany;
    this.btnOilGasCompany = btnOilGasCompany;
    this.btnShop = btnShop;
    this.btnTaxiStation = btnTaxiStation;
    this.btnTransportationCompany = btnTransportationCompany;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters because the third argument is always
    // false; addView below does the attaching when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_business_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBusinessTypeBinding bind(@NonNull View rootView) {
    int id;
    // Every step first writes the id it is about to search for, so a break from any step leaves
    // the failing id in id; for example, if btn_back through btn_factory are found and
    // btn_football_club is missing, six searches succeed and id is R.id.btn_football_club.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bank;
      // Each Button local is assigned from a generic findViewById, so a view with this id but of
      // another class fails with ClassCastException on assignment instead of reaching the null
      // check.
      Button btnBank = rootView.findViewById(id);
      if (btnBank == null) {
        break missingId;
      }

      id = R.id.btn_building_company;
      Button btnBuildingCompany = rootView.findViewById(id);
      if (btnBuildingCompany == null) {
        break missingId;
      }

      id = R.id.btn_car_dealership;
      Button btnCarDealership = rootView.findViewById(id);
      if (btnCarDealership == null) {
        break missingId;
      }

      id = R.id.btn_cryptofarm;
      Button btnCryptofarm = rootView.findViewById(id);
      if (btnCryptofarm == null) {
        break missingId;
      }

      id = R.id.btn_factory;
      Button btnFactory = rootView.findViewById(id);
      if (btnFactory == null) {
        break missingId;
      }

      id = R.id.btn_football_club;
      Button btnFootballClub = rootView.findViewById(id);
      if (btnFootballClub == null) {
        break missingId;
      }

      id = R.id.btn_it_company;
      Button btnItCompany = rootView.findViewById(id);
      if (btnItCompany == null) {
        break missingId;
      }

      id = R.id.btn_oil_gas_company;
      Button btnOilGasCompany = rootView.findViewById(id);
      if (btnOilGasCompany == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      Button btnShop = rootView.findViewById(id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btn_taxi_station;
      Button btnTaxiStation = rootView.findViewById(id);
      if (btnTaxiStation == null) {
        break missingId;
      }

      id = R.id.btn_transportation_company;
      Button btnTransportationCompany = rootView.findViewById(id);
      if (btnTransportationCompany == null) {
        break missingId;
      }

      // Reached only if all twelve lookups returned non-null; the cast requires the layout root to
      // be a ScrollView.
      return new FragmentChooseBusinessTypeBinding((ScrollView) rootView, btnBack, btnBank, btnBuildingCompany, btnCarDealership, btnCryptofarm, btnFactory, btnFootballClub, btnItCompany, btnOilGasCompany, btnShop, btnTaxiStation, btnTransportationCompany);
    }
    // Looks up the name of the missing id through the root view's resources so the exception
    // message shows a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Works out which of three merger offers (clothing brand, space agency, holding company) the
 * player qualifies for, shows a check mark per met condition and opens an accept screen for a
 * qualifying offer. onViewCreated fills the fixed money labels, then initData runs the three check
 * functions off the main thread. Those functions fill field arrays of visibility values and lists
 * of ownedBusinesses positions, and set one availability flag per offer. Back on the main thread,
 * the arrays are applied to the check marks and the card click listeners are set; a click passes
 * the position lists to BusinessMergersAcceptFragment.
 */
package com.almedor.businesssimulator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.almedor.businesssimulator.databinding.FragmentBusinessMergersBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessMergersFragment : Fragment() {

  /**
   * Activity-scoped model shared with other screens; balance, ownedBusinesses and ownedStockList
   * are read from it.
   */
  val playerModel: PlayerModel by activityViewModels()

  /**
   * Assigned in onCreateView, so the view setters and listeners may run only after that.
   */
  lateinit var binding: FragmentBusinessMergersBinding

  /**
   * Makes the three checks run once per fragment instance; when the view is recreated,
   * onPostExecute reapplies the stored arrays without recomputing.
   */
  var initialized = false

  /**
   * Clothing brand
   */
//  Checkbox visibility per condition: View.VISIBLE when the condition is met
  var clothingBrandCBStates: Array<Int> = arrayOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)

  /**
   * Index order is factory, transport, building, money, as read by setSpaceCheckBoxes.
   */
  var spaceAgencyCBStates: Array<Int> = arrayOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)

  /**
   * Index order is bank, shares, money, as read by setHoldingCheckBoxes.
   */
  var holdingCompanyCBStates: Array<Int> = arrayOf(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE)

//  Indices of the owned businesses that satisfy each merger condition

  var shopsIdForClothingBrand = ArrayList<Int>()
  var transportationsIdForClothingBrand = ArrayList<Int>()
  var factoriesIdForClothingBrand = ArrayList<Int>()

  /**
   * Each list holds the ownedBusinesses position of every business meeting the condition, not just
   * the first one found.
   */
  var factoriesIdForSpaceAgency = ArrayList<Int>()
  var transportationsIdForSpaceAgency = ArrayList<Int>()
  var buildingsIdForSpaceAgency = ArrayList<Int>()

  /**
   * Filled by initHoldingCompany with the banks that meet its money condition, and passed by the
   * holding company card.
   */
  var bankIdForSpaceAgency = ArrayList<Int>()

  /**
   * Each flag is true only when every entry of its offer's array is VISIBLE; the card listeners
   * read them.
   */
  var isClothingBrandAvailable = false
  var isHoldingCompanyAvailable = false
  var isSpaceAgencyAvailable = false


  /**
   * Index 3 is set when balance reaches 3,000,000; index 0 needs a big_shop_network shop at stage
   * 10+; index 1 needs a transportation company with 2+ inter-city and 8+ city cars; index 2 needs
   * a small factory at stage 20+. Returns true on both paths.
   */
  private fun initClothingBrand(): Boolean {
    if (playerModel.balance.value!! >= 3e6) {
      clothingBrandCBStates[3] = View.VISIBLE
    }

//    Checking player availability for gaining condition for clothing brand

    if (playerModel.ownedBusinesses.value == null) {
      // With no business list, every mark is cleared, including the balance mark just set, so the
      // offer shows as unmet.
      for (i in clothingBrandCBStates.indices) {
        clothingBrandCBStates[i] = View.INVISIBLE
      }

      isClothingBrandAvailable = false
      return true
    } else {

      // withIndex keeps each business's position, and that position, not the object, is what the
      // lists store.
      for (businessObjectWithId in playerModel.ownedBusinesses.value!!.withIndex()) {
        val business = businessObjectWithId.value

//        Conditions
//        Shops
        if (business is BusinessShop) {
          if (business.categoryId == R.string.big_shop_network && business.stage.value!! >= 10) {
            clothingBrandCBStates[0] = View.VISIBLE
            shopsIdForClothingBrand.add(businessObjectWithId.index)
          }
        }
        else {
//          Transportation
          if (business is BusinessTransportationCompany) {
            // Example: 3 inter-city and 8 city cars pass (2 ≤ 3, 8 ≤ 8); 1 inter-city car fails.
            if (isTransportationContains(business, 2, 8)) {
              clothingBrandCBStates[1] = View.VISIBLE
              transportationsIdForClothingBrand.add(businessObjectWithId.index)
            }
          }

          else {
//            Factories
            if (business is BusinessFactory) {
              // The factory is matched by comparing its category text with the localized resource
              // string.
              if (business.category == Strings.get(R.string.small_factory)) {
                if (business.stage.value!! >= 20) {
                  clothingBrandCBStates[2] = View.VISIBLE
                  factoriesIdForClothingBrand.add(businessObjectWithId.index)
                }
              }
            }
          }
        }
      }

      // Starts true and any non-VISIBLE mark flips it; marks VISIBLE, VISIBLE, INVISIBLE, VISIBLE
      // give false.
      isClothingBrandAvailable = true
      for (cbState in clothingBrandCBStates) {
        if (cbState != View.VISIBLE) {
          isClothingBrandAvailable = false
        }
      }

      return true
    }
  }

  /**
   * Balance of 450,000,000 sets index 3; 250 inter-city and 100 city cars set index 1; a big
   * factory at stage 50+ sets index 0; a building company with allTimeEarnings of 60,000,000+ sets
   * index 2.
   */
  private fun initSpaceAgency(): Boolean {
    if (playerModel.balance.value!! >= 4.5e8) {
      spaceAgencyCBStates[3] = View.VISIBLE
    }

//    Checking player availability for gaining condition for space agency

    if (playerModel.ownedBusinesses.value == null) {
      for (i in spaceAgencyCBStates.indices) {
        spaceAgencyCBStates[i] = View.INVISIBLE
      }

      isSpaceAgencyAvailable = false
      return true
    } else {

      // A transportation company that fails the car check falls through to the factory and
      // building tests, which its type never matches.
      for (businessObjectWithId in playerModel.ownedBusinesses.value!!.withIndex()) {
        val business = businessObjectWithId.value

//        Conditions

//        Transportation
        if (business is BusinessTransportationCompany && isTransportationContains(business, 250, 100)) {
          spaceAgencyCBStates[1] = View.VISIBLE
          transportationsIdForSpaceAgency.add(businessObjectWithId.index)
        } else {
//          Factories
          if (business is BusinessFactory && business.category == Strings.get(R.string.big_factory) &&
            business.stage.value!! >= 50) {
            spaceAgencyCBStates[0] = View.VISIBLE
            factoriesIdForSpaceAgency.add(businessObjectWithId.index)
          } else {
//            Buildings
            if (business is BusinessBuildingCompany) {
              if (business.allTimeEarnings >= 6.0e7) {
                spaceAgencyCBStates[2] = View.VISIBLE
                buildingsIdForSpaceAgency.add(businessObjectWithId.index)
              }
            }
          }
        }
      }

      isSpaceAgencyAvailable = true
      for (cbState in spaceAgencyCBStates) {
        if (cbState != View.VISIBLE) {
          isSpaceAgencyAvailable = false
        }
      }

      return true
    }
  }

  /**
   * Index 2 needs a balance of 5,000,000,000, index 1 shares worth 40,000,000,000, index 0 a bank
   * holding 420,000,000,000.
   */
  private fun initHoldingCompany(): Boolean {
    if (playerModel.balance.value!! >= 5.0e9) {
      holdingCompanyCBStates[2] = View.VISIBLE
    }

    var allSharesPrice = 0.0
    if (playerModel.ownedStockList.value != null) {
      for (share in playerModel.ownedStockList.value!!) {
        // Value is the sum of currentPrice times soldLotsCount; holdings at 100.0×3 and 50.0×2
        // total 400.0. A null stock list leaves it at 0.
        allSharesPrice += share.currentPrice * share.soldLotsCount
      }
    }
    if (allSharesPrice >= 4.0e10) {
      holdingCompanyCBStates[1] = View.VISIBLE
    }

//    Checking player availability for gaining condition for holding company

    if (playerModel.ownedBusinesses.value == null) {
      // A null business list clears the share and balance marks as well.
      for (i in holdingCompanyCBStates.indices) {
        holdingCompanyCBStates[i] = View.INVISIBLE
      }

      isHoldingCompanyAvailable = false
      return true
    } else {

      for (businessObjectWithId in playerModel.ownedBusinesses.value!!.withIndex()) {
        val business = businessObjectWithId.value

//        Conditions

//        Bank
        if (business is BusinessBank) {
          if (business.totalMoney.value!! >= 4.2e11) {
            holdingCompanyCBStates[0] = View.VISIBLE
            bankIdForSpaceAgency.add(businessObjectWithId.index)
          }
        }
      }

      isHoldingCompanyAvailable = true
      for (cbState in holdingCompanyCBStates) {
        if (cbState != View.VISIBLE) {
          isHoldingCompanyAvailable = false
        }
      }

      return true
    }
  }

  /**
   * doInBackground runs on Dispatchers.IO and returns Unit; onPostExecute runs back on
   * lifecycleScope's main thread, where views may be touched.
   */
  private fun initData() {
    lifecycleScope.executeAsyncTask(
      onPreExecute = {
      }, doInBackground = {
        if (!initialized) {
          // The three checks write separate arrays, lists and flags, so their order does not
          // change the result.
          initClothingBrand()
          initSpaceAgency()
          initHoldingCompany()
          initialized = true
        }

      }, onPostExecute = {
        setClothingCheckBoxes(clothingBrandCBStates)
        setSpaceCheckBoxes(spaceAgencyCBStates)
        setHoldingCheckBoxes(holdingCompanyCBStates)
        setButtonListeners()
      }
    )
  }

  private fun setButtonListeners() {
    // Clicks on an unavailable card are ignored. The list order (shops, transport, factories) is
    // what the accept screen receives with the offer id.
    binding.clothingBrandCard.setOnClickListener {
      if (isClothingBrandAvailable) {
        val idsList = ArrayList<ArrayList<Int>>()
        idsList.add(shopsIdForClothingBrand)
        idsList.add(transportationsIdForClothingBrand)
        idsList.add(factoriesIdForClothingBrand)

        requireActivity().supportFragmentManager.beginTransaction().apply {
          setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
          replace(R.id.fl_wrapper, BusinessMergersAcceptFragment(idsList, BusinessConstants.CLOTHING_BRAND_ID))
          addToBackStack(null)
          // Allows committing after state is saved, at the cost of the transaction being lost on
          // restore.
          commitAllowingStateLoss()
        }
      }
    }

    binding.spaceAgencyCard.setOnClickListener {
      if (isSpaceAgencyAvailable) {
        val idsList = ArrayList<ArrayList<Int>>()
        idsList.add(factoriesIdForSpaceAgency)
        idsList.add(transportationsIdForSpaceAgency)
        idsList.add(buildingsIdForSpaceAgency)

        requireActivity().supportFragmentManager.beginTransaction().apply {
          setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
          replace(R.id.fl_wrapper, BusinessMergersAcceptFragment(idsList, BusinessConstants.SPACE_AGENCY_ID))
          addToBackStack(null)
          commitAllowingStateLoss()
        }
      }
    }

    binding.holdingCompanyCard.setOnClickListener {
      if (isHoldingCompanyAvailable) {
        val idsList = ArrayList<ArrayList<Int>>()
        // The holding offer passes a single list, of qualifying banks.
        idsList.add(bankIdForSpaceAgency)

        requireActivity().supportFragmentManager.beginTransaction().apply {
          setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
          replace(R.id.fl_wrapper, BusinessMergersAcceptFragment(idsList, BusinessConstants.HOLDING_COMPANY_ID))
          addToBackStack(null)
          commitAllowingStateLoss()
        }
      }
    }
  }


//    UTIL functions

  private fun setClothingCheckBoxes(values: Array<Int>) {
//    array of all checkboxes set VISIBLE and INVISIBLE states
    binding.brandCheckForShop.visibility = values[0]
    binding.brandCheckForTransport.visibility = values[1]
    binding.brandCheckForFactory.visibility = values[2]
    binding.brandCheckForMoney.visibility = values[3]
  }

  /**
   * Each array's index order must match these binding assignments; the arrays hold 4, 4 and 3
   * entries.
   */
  private fun setSpaceCheckBoxes(values: Array<Int>) {
//    array of all checkboxes set VISIBLE and INVISIBLE states
    binding.spaceCheckForFactory.visibility = values[0]
    binding.spaceCheckForTransport.visibility = values[1]
    binding.spaceCheckForBuilding.visibility = values[2]
    binding.spaceCheckForMoney.visibility = values[3]
  }

  private fun setHoldingCheckBoxes(values: Array<Int>) {
//    array of all checkboxes set VISIBLE and INVISIBLE states
    binding.holdingCheckForBank.visibility = values[0]
    binding.holdingCheckForShares.visibility = values[1]
    binding.holdingCheckForMoney.visibility = values[2]
  }

  /*    STATIC BLOCK     */

  @SuppressLint("SetTextI18n")
  private fun initStaticView() {
    // These amounts match the balance thresholds checked in the three init functions.
    binding.tvMoneyForBrand.text = Strings.get(R.string.integer_money, 3000000L)
    binding.tvMoneyForSpace.text = Strings.get(R.string.integer_money, 450000000L)
    binding.tvMoneyForHolding.text = Strings.get(R.string.integer_money, 5000000000L)
  }

  /**
   * Counts owned cars by taxiCategory; with no car list the requirement is reported unmet.
   */
  private fun isTransportationContains(
    b: BusinessTransportationCompany,
    interCity: Int,
    city: Int
  ): Boolean {
    if (b.ownedCarList.value == null) {

      return false
    }

    var interCityC = 0
    var cityC = 0

    for (car in b.ownedCarList.value!!) {
      // Taxi category 1 is inter-city, everything else counts as city
      if (car.taxiCategory == 1) {
        interCityC++
      } else {
        cityC++
      }
    }

    // Both minimums must hold, and equal counts pass.
    return interCity <= interCityC && city <= cityC
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent; the binding is ready before onViewCreated uses it.
    binding = FragmentBusinessMergersBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.cbcBack.setOnClickListener {
      // Pops only when an entry exists, so the back button does nothing on an empty stack.
      if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
        requireActivity().supportFragmentManager.popBackStack()
      }
    }

    initStaticView()
    // Static labels are set at once; the check marks and listeners follow once the background work
    // finishes.
    initData()
  }

  // KOTLIN COROUTINE
  fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
  ) = launch {
    // Runs on the launching scope's context; the coroutine is cancelled when the fragment's
    // lifecycle is destroyed, skipping onPostExecute.
    onPreExecute()

    val result = withContext(Dispatchers.IO) {
      doInBackground()
    }

    onPostExecute(result)
  }
}

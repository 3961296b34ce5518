/*
 * Shows one football player's flag, name, price and rating, with a single action button that
 * either buys the player for the current club or sells them from it. The club index, player, list
 * slot and mode arrive in the arguments bundle. Once the view exists, the fragment looks up the
 * club in the shared activity view model, then sets up the button, a balance observer and the
 * static labels. Both actions write the change to the database, adjust the shared balance and pop
 * two back-stack entries.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.murgupluoglu.flagkit.FlagKit
import com.almedor.businesssimulator.databinding.FragmentFbPlayerBuySellBinding

class FbPlayerBuySellFragment : Fragment() {
    lateinit var binding: FragmentFbPlayerBuySellBinding
    val playerModel: PlayerModel by activityViewModels()

    /**
     * Index of the club in the view model's owned businesses list; pos below is the player's index
     * inside that club's players list and is used only when selling.
     */
    var position: Int = 0
    lateinit var player: FootballPlayer
    var pos: Int = 0
    lateinit var fc: BusinessFootballClub
    /**
     * True puts the screen in sell mode for a player the club already owns; false is buy mode.
     */
    var ownedToShow = false

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_PLAYER = "player"
        private const val ARG_POS = "pos"
        private const val ARG_OWNED_TO_SHOW = "owned_to_show"
        /**
         * Packs the arguments into a bundle so they survive fragment recreation; onCreate reads
         * them back with the same keys.
         */
        fun newInstance(position: Int, player: FootballPlayer, pos: Int = 0, ownedToShow: Boolean = false) =
            FbPlayerBuySellFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putParcelable(ARG_PLAYER, player)
                    putInt(ARG_POS, pos)
                    putBoolean(ARG_OWNED_TO_SHOW, ownedToShow)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        position = args.getInt(ARG_POSITION)
        // The player is required; a missing parcel throws here.
        player = args.getParcelable(ARG_PLAYER)!!
        pos = args.getInt(ARG_POS)
        ownedToShow = args.getBoolean(ARG_OWNED_TO_SHOW)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFbPlayerBuySellBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list, an out-of-range position or a business that isn't a football club all land
        // in the catch, which returns before the button, observer and labels are set up, leaving
        // the layout unfilled.
        fc = try {
            playerModel.ownedBusinesses.value!![position] as BusinessFootballClub
        } catch (e: Exception) {
            return
        }
        initButton()
        addObservers()
        initStaticViews()

        binding.cbcBack.setOnClickListener {
            // Checking the count first means the button does nothing when the back stack is empty.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }

        }
    }

    fun addObservers() {
        // Runs on every balance change. In buy mode the button is enabled only when the balance
        // covers the price, so a balance of 500 against a price of 800 disables it. In sell mode
        // the balance is ignored and only default players are blocked.
        playerModel.balance.observe(viewLifecycleOwner) {
            if (!ownedToShow) {
                binding.btnAction.isEnabled = it >= player.transferPrice
            } else {
                binding.btnAction.isEnabled = !player.isDefault
            }
        }
    }

    fun initButton() {
        if (ownedToShow) {
            binding.btnAction.text = Strings.get(R.string.sell)
            binding.btnAction.setOnClickListener {
                // -2 releases the player from the club
                playerModel.dataBaseHelper.setFootballPlayerOwner(player.id, -2)
                // The sale price is added to the balance and subtracted from the club's
                // capitalization, and the new capitalization is then stored.
                playerModel.balance.value =
                    playerModel.balance.value!! + player.transferPrice
                fc.capitalization -= player.transferPrice
                playerModel.dataBaseHelper.setFootballClubCapitalization(fc.id, fc.capitalization)
                // pos must still match this player's slot in the list; the rating is recomputed
                // after removal.
                fc.players.removeAt(pos)
                fc.updateRating()
                // Two pops close both this screen and the entry beneath it.
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
            }
        } else {
            binding.btnAction.text = Strings.get(R.string.start_negotiations)
            binding.btnAction.setOnClickListener {
                // The owner, the club's active-transfer flag and the transfer player id are all
                // stored before the price is taken from the balance; the balance observer keeps
                // the button disabled while the balance is below the price.
                playerModel.dataBaseHelper.setFootballPlayerOwner(player.id, fc.id)
                fc.beginTransfer(player.id)
                Appodeal.logEvent("football_new_player_bought", null)
                playerModel.dataBaseHelper.setFootballTransferIsActive(fc.id, true)
                playerModel.dataBaseHelper.setFootballTransferPlayerId(fc.id, player.id)
                playerModel.balance.value =
                    playerModel.balance.value!! - player.transferPrice
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    fun initStaticViews() {
        binding.imFlag.setImageResource(FlagKit.getResId(requireContext(), player.countryCode))
        binding.tvName.text = player.name
        if (player.isDefault) {
            // Default players show a dash instead of a price.
            binding.tvPrice.text = "-"
        } else {
            binding.tvPrice.text =
                Strings.get(R.string.integer_money, player.transferPrice.toLong())
        }
        binding.tvRating.text = player.rating.toString()
    }
}

/*
 * Shows one football club's trophy counts, split into four tiers with gold, silver and bronze
 * slots. newInstance stores a list index in the arguments, onCreate reads it back into position,
 * and onViewCreated uses it to pick the club from the owned businesses held by the activity-scoped
 * PlayerModel. Four init methods then fill one tier each from fc into binding, so they can run
 * only after onCreateView has set binding and the club lookup has set fc.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentFootballTrophiesBinding

class FootballTrophiesFragment : Fragment() {
    lateinit var binding: FragmentFootballTrophiesBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Index into playerModel.ownedBusinesses; the default 0 is overwritten in onCreate.
     */
    var position = 0
    /**
     * Set only in onViewCreated; if the lookup fails it stays unset and nothing reads it.
     */
    lateinit var fc: BusinessFootballClub

    companion object {
        private const val ARG_POSITION = "position"
        /**
         * The index goes into the arguments Bundle rather than a constructor, so it is still there
         * when the framework recreates the fragment.
         */
        fun newInstance(position: Int): FootballTrophiesFragment {
            val fragment = FootballTrophiesFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was not built through newInstance; getInt
        // gives 0 if the key is absent.
        val bundle = requireArguments()
        position = bundle.getInt(ARG_POSITION)
    }

    /**
     * Array slots are gold at 0, silver at 1, bronze at 2. Every path returns true and callers
     * ignore it. Example: superTrophies [0, 2, 1] leaves the section visible, makes gold INVISIBLE
     * and shows "2" for silver and "1" for bronze.
     */
    private fun initSuperTrophies(): Boolean{
        // All three zero collapses the whole tier with GONE so it takes no space.
        if(fc.superTrophies[0] == 0 && fc.superTrophies[1] == 0 && fc.superTrophies[2] == 0){
            binding.superLeagueWrapper.visibility = View.GONE
            return true
        }
        binding.superLeagueWrapper.visibility = View.VISIBLE

        if(fc.superTrophies[0] > 0){
            binding.superGoldWrapper.visibility = View.VISIBLE
            binding.tvSuperGold.text = fc.superTrophies[0].toString()
        }else{
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other medals stay in
            // their columns.
            binding.superGoldWrapper.visibility = View.INVISIBLE
        }
        if(fc.superTrophies[1] > 0) {
            binding.superSilverWrapper.visibility = View.VISIBLE
            binding.tvSuperSilver.text = fc.superTrophies[1].toString()
        }else{
            binding.superSilverWrapper.visibility = View.INVISIBLE
        }

        if(fc.superTrophies[2]> 0) {
            binding.superBronzeWrapper.visibility = View.VISIBLE
            binding.tvSuperBronze.text = fc.superTrophies[2].toString()
        }else{
            binding.superBronzeWrapper.visibility = View.INVISIBLE
        }
        return true
    }
    /**
     * Same rules as initSuperTrophies, applied to majorTrophies and the major views.
     */
    private fun initMajorTrophies(): Boolean{
        if(fc.majorTrophies[0] == 0 && fc.majorTrophies[1] == 0 && fc.majorTrophies[2] == 0){
            binding.majorLeagueWrapper.visibility = View.GONE
            return true
        }
        binding.majorLeagueWrapper.visibility = View.VISIBLE

        if(fc.majorTrophies[0] > 0){
            binding.majorGoldWrapper.visibility = View.VISIBLE
            binding.tvMajorGold.text = fc.majorTrophies[0].toString()
        }else{
            binding.majorGoldWrapper.visibility = View.INVISIBLE
        }
        if(fc.majorTrophies[1] > 0) {
            binding.majorSilverWrapper.visibility = View.VISIBLE
            binding.tvMajorSilver.text = fc.majorTrophies[1].toString()
        }else{
            binding.majorSilverWrapper.visibility = View.INVISIBLE
        }

        if(fc.majorTrophies[2]> 0) {
            binding.majorBronzeWrapper.visibility = View.VISIBLE
            binding.tvMajorBronze.text = fc.majorTrophies[2].toString()
        }else{
            binding.majorBronzeWrapper.visibility = View.INVISIBLE
        }
        return true
    }
    /**
     * Same rules as initSuperTrophies, applied to minorTrophies and the minor views.
     */
    private fun initMinorTrophies(): Boolean{
        if(fc.minorTrophies[0] == 0 && fc.minorTrophies[1] == 0 && fc.minorTrophies[2] == 0){
            binding.minorLeagueWrapper.visibility = View.GONE
            return true
        }
        binding.minorLeagueWrapper.visibility = View.VISIBLE

        if(fc.minorTrophies[0] > 0){
            binding.minorGoldWrapper.visibility = View.VISIBLE
            binding.tvMinorGold.text = fc.minorTrophies[0].toString()
        }else{
            binding.minorGoldWrapper.visibility = View.INVISIBLE
        }
        if(fc.minorTrophies[1] > 0) {
            binding.minorSilverWrapper.visibility = View.VISIBLE
            binding.tvMinorSilver.text = fc.minorTrophies[1].toString()
        }else{
            binding.minorSilverWrapper.visibility = View.INVISIBLE
        }

        if(fc.minorTrophies[2]> 0) {
            binding.minorBronzeWrapper.visibility = View.VISIBLE
            binding.tvMinorBronze.text = fc.minorTrophies[2].toString()
        }else{
            binding.minorBronzeWrapper.visibility = View.INVISIBLE
        }
        return true
    }
    /**
     * Same rules as initSuperTrophies, applied to localTrophies and the local views.
     */
    private fun initLocalTrophies(): Boolean{
        if(fc.localTrophies[0] == 0 && fc.localTrophies[1] == 0 && fc.localTrophies[2] == 0){
            binding.localLeagueWrapper.visibility = View.GONE
            return true
        }
        binding.localLeagueWrapper.visibility = View.VISIBLE

        if(fc.localTrophies[0] > 0){
            binding.localGoldWrapper.visibility = View.VISIBLE
            binding.tvLocalGold.text = fc.localTrophies[0].toString()
        }else{
            binding.localGoldWrapper.visibility = View.INVISIBLE
        }
        if(fc.localTrophies[1] > 0) {
            binding.localSilverWrapper.visibility = View.VISIBLE
            binding.tvLocalSilver.text = fc.localTrophies[1].toString()
        }else{
            binding.localSilverWrapper.visibility = View.INVISIBLE
        }

        if(fc.localTrophies[2]> 0) {
            binding.localBronzeWrapper.visibility = View.VISIBLE
            binding.tvLocalBronze.text = fc.localTrophies[2].toString()
        }else{
            binding.localBronzeWrapper.visibility = View.INVISIBLE
        }
        return true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        // Inflated without a parent. binding must be set here, before onViewCreated and the init
        // methods use it.
        binding = FragmentFootballTrophiesBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try{
            // Any failure is caught: a null list value, an index out of range, a null entry, or a
            // business that is not a football club. The early return then leaves the back button
            // without a listener and every trophy view unfilled.
            fc = playerModel.ownedBusinesses.value!![position]!! as BusinessFootballClub
        }catch (e: Exception){
            return
        }

        binding.btnBack.setOnClickListener {
            // Pops only when there is a back stack entry; otherwise the button does nothing.
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0){
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Each tier is handled on its own, so any mix of hidden and shown tiers can result.
        initSuperTrophies()
        initMajorTrophies()
        initMinorTrophies()
        initLocalTrophies()

        // Prints the counts to standard output in silver, gold, bronze order, although the arrays
        // store gold first.
        println("Super: Silver-${fc.superTrophies[1]} Gold-${fc.superTrophies[0]} Bronze-${fc.superTrophies[2]}")
        println("Major: Silver-${fc.majorTrophies[1]} Gold-${fc.majorTrophies[0]} Bronze-${fc.majorTrophies[2]}")
        println("Minor: Silver-${fc.minorTrophies[1]} Gold-${fc.minorTrophies[0]} Bronze-${fc.minorTrophies[2]}")
        println("Local: Silver-${fc.localTrophies[1]} Gold-${fc.localTrophies[0]} Bronze-${fc.localTrophies[2]}")

    }
}

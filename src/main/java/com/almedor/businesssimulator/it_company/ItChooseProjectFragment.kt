/*
 * Shows the IT projects that an owned IT company can take on, with the team's free capacity.
 * onCreate reads the company's index from the arguments, and onViewCreated looks the company up in
 * the activity-scoped PlayerModel. It then wires the back button, fills the list from a raw CSV
 * resource, and sums free employee skills off the main thread before showing them. Tapping a
 * project clears employee pre-selection and opens ItProjectInfoFragment with the company index and
 * the project's list index.
 */
package com.almedor.businesssimulator.it_company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.FragmentItChooseProjectBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItChooseProjectFragment : Fragment(), ItProjectAdapter.OnItemClickListener {
    lateinit var binding: FragmentItChooseProjectBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessItCompany
    var adapter = ItProjectAdapter(this)
    var list = arrayListOf<ItProject>()
    /**
     * Index 0 is developers (types 0–2), 1 is designers (type 3), 2 is the team lead (type 4) and
     * 3 is testers (type 5), in the order updateResourcesUI shows them.
     */
    var res = arrayListOf(0, 0, 0, 0)

    var it_position = 0

    // Sums the skills of free employees per role; the team lead slot keeps the best single skill
    private fun calcResources() {
        // Reset first so repeated calls don't pile up. For example, free developers with skill 3
        // and 5 give res[0] = 8, and team leads with 7 and 4 give res[2] = 7. Busy employees
        // (projectId other than -1) and types outside 0–5 are skipped.
        res = arrayListOf(0, 0, 0, 0)
        for (e in company.employees) {
            if (e.projectId == -1)
                when (e.type) {
                    0,
                    1,
                    2 ->
                        res[0] += e.skill
                    3 ->
                        res[1] += e.skill
                    4 ->
                        if (e.skill > res[2]) {
                            res[2] = e.skill
                        }
                    5 ->
                        res[3] += e.skill
                }

        }
    }

    private fun initAdapter() {
        // The list is filled before the adapter receives it.
        setProjectList()
        adapter.setDataList(list)
        binding.rcView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rcView.adapter = adapter
    }

    private fun initResources() {
        lifecycleScope.executeAsyncTask(
            {
            },
            {
                // Runs on Dispatchers.IO and returns Unit, so its results reach the UI only
                // through the shared res field.
                calcResources()
            },
            {
                updateResourcesUI()
            }
        )
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun setProjectList() {
        // Parses only once, so a rebuilt view on the same fragment instance reuses the list.
        if (list.size == 0) {
            val curLang = Locale.getDefault()
            // Column 0 holds the Russian name and column 1 the other name.
            val ru: Boolean = curLang.getLanguage() == "ru"
            val it_csv = resources.openRawResource(R.raw.it_projects)
            val reader = BufferedReader(InputStreamReader(it_csv, Charset.forName("UTF-8")))
            val text = reader.readLines()
            for (s: String in text) {
                // A plain comma split means no field may contain a comma. Every line needs at
                // least nine fields with parsable numbers, or parsing throws.
                val arr = s.split(",")
                // getIdentifier returns 0 when no drawable has that name.
                val resourseId = resources.getIdentifier(arr[8], "drawable", requireContext().packageName)
                list.add(
                    ItProject(
                        if (ru) { arr[0] } else {
                            arr[1]},
                        arr[2].toInt(),
                        arr[3].toInt(),
                        arr[4].toInt(),
                        arr[5].toInt(),
                        arr[6].toLong(),
                        arr[7].toDouble(),
                        resourseId,
                        arr[8])
                )
            }
        }
    }

    private fun updateResourcesUI() {
        binding.apply {
            tvDevs.text = res[0].toString()
            tvDesigners.text = res[1].toString()
            tvTeamLead.text = res[2].toString()
            tvTesters.text = res[3].toString()
        }
    }

    //helper
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = launch {
        // Only doInBackground moves to IO. The pre and post steps run on the scope's dispatcher,
        // which is main for lifecycleScope, and they stop when that scope is cancelled.
        onPreExecute()
        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment wasn't made through newInstance.
        it_position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItChooseProjectBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(v: View?, position: Int) {
        val fm = requireActivity().supportFragmentManager
        val tr = fm.beginTransaction()
        tr.setCustomAnimations(
            R.anim.slide_in, R.anim.fade_out,
            R.anim.fade_in, R.anim.slide_out)
        for (e in company.employees) {
            e.preSelected = false
        }
        // position is the index into list, which follows the order of the CSV lines.
        tr.replace(R.id.fl_wrapper, ItProjectInfoFragment.newInstance(it_position, position))
        tr.addToBackStack(null)
        // This commits even after state is saved, and the transaction can then be lost on restore.
        tr.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A missing entry, an out-of-range index or another business type throws here. The
            // early return leaves company uninitialized and the screen unwired.
            company = playerModel.ownedBusinesses.value?.get(it_position) as BusinessItCompany
        } catch (e: Exception) {
            return
        }

        setButtonListeners()
        initAdapter()
        initResources()
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_COMPLETE = "complete"

        fun newInstance(position: Int): ItChooseProjectFragment {
            val fragment = ItChooseProjectFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}

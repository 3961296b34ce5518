/*
 * Shows quick-select controls that pre-select idle employees of one IT company, grouped by
 * employee type. onCreate reads the business position and a category code from the arguments.
 * onViewCreated looks up the company, and initViews then shows one wrapper and wires its inputs.
 * The latest count of available employees per type is cached in availableEmployees, which
 * updateAvailableEmployees fills off the main thread. The text watchers and fastSelect read that
 * cache to limit input. fastSelect flags employees and posts to teamChangeNotifier, and the
 * observer then recounts.
 */
package com.almedor.businesssimulator.it_company

import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentItEmpQuickSelectBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ItEmpQuickSelectFragment (): Fragment() {
    companion object {
        private const val ARG_POSITION = "position"
        private const val ARG_TYPE = "type"

        /**
         * Stores position and type in the arguments bundle, so they survive fragment recreation
         * and onCreate can read them back.
         */
        fun newInstance(position: Int, type: Int): ItEmpQuickSelectFragment {
            val fragment = ItEmpQuickSelectFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentItEmpQuickSelectBinding
    val playerModel: PlayerModel by activityViewModels()
    lateinit var company: BusinessItCompany
    /**
     * Index into playerModel's owned businesses, used in onViewCreated to find the company.
     */
    var it_position: Int = 0
    /**
     * Category code from ARG_TYPE. Only 3, 4, 5 and 10 show a wrapper; any other value shows
     * nothing.
     */
    var category = 0
    /**
     * Maps a type code, as a string, to its last computed available count. Before the first count
     * for a type, getAsInteger yields null, and comparing against it throws.
     */
    val availableEmployees = ContentValues()

    // Category codes: 3 designers, 4 team leads, 5 testers, 10 developers.
    // Employee type codes: 0 junior, 1 middle, 2 senior, 3 designer, 5 tester.
    private fun addObservers () {
        // Runs on every notifier value, including the 0 posted by fastSelect. Category 4 has no
        // branch here, so nothing is recounted for it.
        company.teamChangeNotifier.observe(viewLifecycleOwner) {
            when (category) {
                3 -> updateAvailableEmployees(binding.tvAvailableDesigners, 3)
                5 -> updateAvailableEmployees(binding.tvAvailableTesters, 5)
                10 -> {
                    updateAvailableEmployees(binding.tvAvailableJuniors, 0)
                    updateAvailableEmployees(binding.tvAvailableSeniors, 2)
                    updateAvailableEmployees(binding.tvAvailableMiddles, 1)
                }
            }
        }
    }

    private fun enableDesignerSelectors () {
        // Starts disabled until the typed number is checked against the cached count.
        binding.btnSelectDesigners.isEnabled = false
        binding.edNumberDesigners.doAfterTextChanged {
            try {
                // Empty or non-numeric text throws here, and the catch disables the button.
                val int = binding.edNumberDesigners.text.toString().toInt()
                // Example: with 3 designers cached, typing 3 enables the button, while 0 or 4
                // disables it.
                binding.btnSelectDesigners.isEnabled = int > 0 && int <= availableEmployees.getAsInteger(3.toString())

            } catch (e: Exception) {
                binding.btnSelectDesigners.isEnabled = false
            }
        }
        binding.btnSelectDesigners.setOnClickListener {
            try {
                fastSelect(3, binding.edNumberDesigners.text.toString().toInt())
                // Clearing the field fires the text watcher, whose parse of "" fails and disables
                // the button as well.
                binding.edNumberDesigners.setText("")
                binding.btnSelectDesigners.isEnabled = false
            } catch (e: Exception) {}
        }
    }

    private fun enableDevsSelectors () {
        binding.btnSelectJuniors.isEnabled = false
        binding.btnSelectMiddles.isEnabled = false
        binding.btnSelectSeniors.isEnabled = false
        // Each of the three fields is checked against its own cache key: 0 junior, 1 middle, 2
        // senior.
        binding.edNumberJuniors.doAfterTextChanged {
            try {
                val int = binding.edNumberJuniors.text.toString().toInt()
                binding.btnSelectJuniors.isEnabled = int > 0 && int <= availableEmployees.getAsInteger(0.toString())

            } catch (e: Exception) {
                binding.btnSelectJuniors.isEnabled = false
            }
        }
        binding.edNumberMiddles.doAfterTextChanged {
            try {
                val int = binding.edNumberMiddles.text.toString().toInt()
                binding.btnSelectMiddles.isEnabled = int > 0 && int <= availableEmployees.getAsInteger(1.toString())

            } catch (e: Exception) {
                binding.btnSelectMiddles.isEnabled = false
            }
        }
        binding.edNumberSeniors.doAfterTextChanged {
            try {
                val int = binding.edNumberSeniors.text.toString().toInt()
                binding.btnSelectSeniors.isEnabled = int > 0 && int <= availableEmployees.getAsInteger(2.toString())

            } catch (e: Exception) {
                binding.btnSelectSeniors.isEnabled = false
            }
        }
        // Same pattern as the designer button. Any exception from parsing or from fastSelect is
        // swallowed, and the field keeps its text.
        binding.btnSelectJuniors.setOnClickListener {
            try {
                fastSelect(0, binding.edNumberJuniors.text.toString().toInt())
                binding.edNumberJuniors.setText("")
                binding.btnSelectJuniors.isEnabled = false
            } catch (e: Exception) {}
        }
        binding.btnSelectMiddles.setOnClickListener {
            try {
                fastSelect(1, binding.edNumberMiddles.text.toString().toInt())
                binding.edNumberMiddles.setText("")
                binding.btnSelectMiddles.isEnabled = false
            } catch (e: Exception) {}
        }
        binding.btnSelectSeniors.setOnClickListener {
            try {
                fastSelect(2, binding.edNumberSeniors.text.toString().toInt())
                binding.edNumberSeniors.setText("")
                binding.btnSelectSeniors.isEnabled = false
            } catch (e: Exception) {}
        }
    }

    private fun enableTesterSelectors () {
        binding.btnSelectTesters.isEnabled = false
        binding.edNumberTesters.doAfterTextChanged {
            try {
                val int = binding.edNumberTesters.text.toString().toInt()
                binding.btnSelectTesters.isEnabled = int > 0 && int <= availableEmployees.getAsInteger(5.toString())

            } catch (e: Exception) {
                binding.btnSelectTesters.isEnabled = false
            }
        }
        binding.btnSelectTesters.setOnClickListener {
            try {
                fastSelect(5, binding.edNumberTesters.text.toString().toInt())
                binding.edNumberTesters.setText("")
                binding.btnSelectTesters.isEnabled = false
            } catch (e: Exception) {}
        }
    }

    private fun fastSelect (type: Int, num: Int) {
        // Checks the limit again, because the cached count can change between typing and clicking.
        if (num > 0 && num <= availableEmployees.getAsInteger(type.toString())) {
            // Uses the same test as updateAvailableEmployees (not pre-selected, matching type,
            // projectId -1), so a fresh cached count equals this list's size.
            val filtered = company.employees.filter { !it.preSelected && it.type == type && it.projectId == -1 }
            // Flags the first num matches in list order. For example, num 2 marks filtered[0] and
            // filtered[1]. If the cache is larger than the list, indexing throws, and the caller's
            // catch absorbs it.
            for (i: Int in 0 until num) {
                filtered[i].preSelected = true
            }

            // Posting a value triggers the observer, which recounts, so the lowered count limits
            // the next input.
            company.teamChangeNotifier.value = 0
        }
    }

    private fun initViews () {
        when (category) {
            3 -> {
                enableDesignerSelectors()
                binding.designersWrapper.visibility = View.VISIBLE
                updateAvailableEmployees(binding.tvAvailableDesigners, 3)
            }
            // Team leads get only a visible wrapper, with no selectors or counts.
            4 -> {
                binding.teamLeadersWrapper.visibility = View.VISIBLE
            }
            5 -> {
                enableTesterSelectors()
                binding.testersWrapper.visibility = View.VISIBLE
                updateAvailableEmployees(binding.tvAvailableTesters, 5)
            }
            10 -> {
                binding.developersWrapper.visibility = View.VISIBLE
                enableDevsSelectors()
                updateAvailableEmployees(binding.tvAvailableJuniors, 0)
                updateAvailableEmployees(binding.tvAvailableSeniors, 2)
                updateAvailableEmployees(binding.tvAvailableMiddles, 1)
            }
        }
    }

    private fun setButtonListeners () {}

    /**
     * Runs onPreExecute and onPostExecute on the scope's own dispatcher, which is main for
     * lifecycleScope, and doInBackground on Dispatchers.IO. Cancelling the scope cancels the
     * returned Job.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }

    private fun updateAvailableEmployees (tv: TextView, type: Int) {
        // Shows 0 while counting, then shows the counted or cached value.
        lifecycleScope.executeAsyncTask (
            onPreExecute = { tv.text = Strings.get(R.string.available_template, 0) },
            doInBackground = {
                try {
                    // Counts on an IO thread. If this throws, the earlier cached value is kept and
                    // returned.
                    val count = company.employees.count { it.type == type && !it.preSelected && it.projectId == -1 }
                    availableEmployees.put(type.toString(), count)
                } catch (e: Exception) { }

                availableEmployees.get(type.toString())
            },
            onPostExecute = {
                try {
                    // it is the raw cached value, which is null when no count was ever stored, so
                    // 0 is shown then.
                    tv.text = Strings.get(R.string.available_template, it ?: 0)
                } catch (e: Exception) {
                    tv.text = "?"
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, as newInstance supplies them.
        val data = requireArguments()
        it_position = data.getInt(ARG_POSITION)
        category = data.getInt(ARG_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the binding's root is returned unattached and is
        // sized by its own layout parameters.
        binding = FragmentItEmpQuickSelectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The null assertion, the index or the cast can throw. The catch then returns early,
            // leaving company uninitialized and the view without selectors or an observer.
            company = (playerModel.getOwnedBusinesses().value!!.get(it_position) as BusinessItCompany)
        } catch (e: Exception) {
            return
        }

        // Both calls need company, so they come only after the lookup succeeds.
        initViews()
        addObservers()
    }

}

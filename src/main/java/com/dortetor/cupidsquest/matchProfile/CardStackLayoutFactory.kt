/*
 * Builds the swipeable profile stack: it inflates a layout and wires a ProfilesAdapter and a card
 * stack manager into it. It then wraps the result in a new ConstraintLayout. The adapter's
 * callbacks change the Compose state passed in, swipes go out through onSwiped, and each matches
 * emission either fills the cards or shows the empty-state picture and text.
 */
package com.dortetor.cupidsquest.matchProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dortetor.cupidsquest.R
import com.dortetor.cupidsquest.adapters.ProfilesAdapter
import com.dortetor.cupidsquest.components.SwipeResult
import com.dortetor.cupidsquest.model.matchesResponse.Matches
import com.dortetor.cupidsquest.screens.matches.MatchesActivity
import com.dortetor.cupidsquest.utils.Utils
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref

internal class CardStackLayoutFactory(
    private val isLoveMeterEnabled: Boolean,
    private val profilePicUrl: String,
    private val pxWidth: Float,
    private val pxHeight: Float,
    private val matches: MutableLiveData<List<Matches>>,
    private val detailsViewOffsetState: MutableState<Boolean>,
    private val idToReport: Ref.ObjectRef<MutableState<String>>,
    private val reportViewState: MutableState<Boolean>,
    private val onSwiped: (SwipeResult) -> Unit
) : (Context) -> ConstraintLayout {
    override fun invoke(context: Context): ConstraintLayout {
        val main = ConstraintLayout(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.matches_layout, null)

        val setOffset = DetailsOffsetSetter(detailsViewOffsetState)
        val setReportId = ReportIdSetter(
            idToReport = idToReport,
            reportViewState = reportViewState
        )
        val adapter = ProfilesAdapter(
            isLoveMeterEnabled,
            setOffset,
            setReportId
        )

        // The !! calls throw if the inflated layout lacks any of these ids.
        val cardStackView = view.findViewById<CardStackView>(R.id.card_view)!!
        val profilePic = view.findViewById<CircleImageView>(R.id.profile_pic)!!
        val txtNoUser = view.findViewById<TextView>(R.id.txt_no_user)!!

        // With an empty URL no load starts; otherwise the placeholder covers both loading and
        // failure.
        if (profilePicUrl.isNotEmpty()) {
            profilePic.load(Utils.displayUrl(profilePicUrl)) {
                placeholder(R.drawable.im_place_holder)
                error(R.drawable.im_place_holder)
            }
        }
        // Float sizes are truncated to whole pixels, e.g. 1079.6 becomes 1079.
        cardStackView.layoutParams = RecyclerView.LayoutParams(pxWidth.toInt(), pxHeight.toInt())

        // The context must be a MatchesActivity or this cast throws. The observer follows that
        // activity's lifecycle, and LiveData hands it the current list once active, so no separate
        // first fill is needed.
        matches.observe(context as MatchesActivity) {
            updateProfiles(
                adapter = adapter,
                profilePic = profilePic,
                noUserText = txtNoUser,
                list = it
            )
        }

        // CardSwipeListener turns left and right swipes into onSwiped results.
        val manager = CardStackLayoutManager(context, CardSwipeListener(onSwiped = onSwiped))
        manager.setOverlayInterpolator(LinearInterpolator())
        cardStackView.layoutManager = manager
        cardStackView.adapter = adapter
        main.addView(view)
        return main
    }

    private fun updateProfiles(
        adapter: ProfilesAdapter,
        profilePic: CircleImageView,
        noUserText: TextView,
        list: List<Matches>
    ) {
        // An empty list leaves the adapter's previous profiles untouched and only reveals the
        // empty-state views.
        if (list.isNotEmpty()) {
            adapter.setProfiles(list)
            profilePic.visibility = View.GONE
            noUserText.visibility = View.GONE
        } else {
            noUserText.visibility = View.VISIBLE
            profilePic.visibility = View.VISIBLE
        }
    }
}

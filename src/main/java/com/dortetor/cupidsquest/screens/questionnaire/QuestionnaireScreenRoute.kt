/*
 * Defines the fixed set of questionnaire destinations. Each one is a singleton holding the route
 * string that navigation calls such as navigate and popUpTo take.
 */
package com.dortetor.cupidsquest.screens.questionnaire

/**
 * Questionnaire's Composable Route and it's names
 */
sealed class QuestionnaireScreenRoute(
    val route: String
) {
    /**
     * Every route string must stay unique, because navigation matches destinations by these
     * strings. Renaming one changes every lookup that goes through its object.
     */
    object EnterNameScreen               : QuestionnaireScreenRoute("enter_name")
    object GenderSelection               : QuestionnaireScreenRoute("gender_selection")
    object DobSelectionScreen            : QuestionnaireScreenRoute("dob_selection")
    /**
     * The interest step pops back to and including this route when the flow moves on to interest
     * selection.
     */
    object PlaceSelectionScreen          : QuestionnaireScreenRoute("place_selection")
    object SelectInterestScreen          : QuestionnaireScreenRoute("select_interest")
    object LookingForScreen              : QuestionnaireScreenRoute("looking_for")
    object PartnerGenderSelection        : QuestionnaireScreenRoute("partner_gender_selection")
    object PartnerAgeRangeSelection      : QuestionnaireScreenRoute("partner_age_range_selection")
    /**
     * The distance screen pops back to and including this route after saving its choice.
     */
    object DistanceRangeSelection        : QuestionnaireScreenRoute("distance_range_selection")
    object ShortSummary                  : QuestionnaireScreenRoute("short_summary")
    object AddPhotos                     : QuestionnaireScreenRoute("add_photos")

    object QuestBeginScreen              : QuestionnaireScreenRoute("quest_begin_screen")
    /**
     * The distance screen's Next handler sends the flow here and stores this route as the
     * destination.
     */
    object TellUsAbout                   : QuestionnaireScreenRoute("tell_us_about")
    object MatchProfileSelection         : QuestionnaireScreenRoute("match_profile_selection")
    object ProfileChosen                 : QuestionnaireScreenRoute("profile_chosen")
}

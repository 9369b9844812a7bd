package com.sellenia.edlock.presentation.home.command

import app.navigation.command.NavCommand

// Written from HomeCourseFragment.handleCommand: the home screen's own commands.
sealed class HomeCommand : NavCommand.Custom() {
    object Share : HomeCommand()
    object RateApp : HomeCommand()
}

package com.selvozo.crow.home.products.automation.v1.fragments

import app.automation.rules3.AutomationEvent

/** The rules list's add-rule row: the fragment sends AutomationEvent.Add to the view model. */
typealias AddRuleClickHandler = () -> Unit

/** The rules list's back arrow: the view model's onAppBarBackEvent. */
typealias RulesBackHandler = () -> Unit

/** What the user does on the rules list (add, edit, skip, retry): the view model's onUiEvent. */
typealias RulesListEventHandler = (AutomationEvent) -> Unit

/*
 * Builds the add contact form in Compose from the fragment's view model. The three text fields
 * keep their own saveable state. The country prefix, the failure text and the loading flag come
 * from uiState. Add hands a copy of that state, with the typed fields, to save; Not now pops the
 * back stack.
 */
package com.selvozo.crow.planned.presentation.ui.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.ui.compose.LoadingIndicator
import com.selvozo.crow.R

/**
 * The planned installation's new contact: first and last name and the mobile number after the
 * panel's country prefix; Add saves it through the view model, Not now leaves.
 */
@Composable
fun AddContactScreenContent(fragment: AddContactFragment) {
    val viewModel = fragment.viewModel
    val model = viewModel.uiState
    // rememberSaveable keeps the typed text across configuration changes and process recreation,
    // and each field starts empty.
    var name by rememberSaveable { mutableStateOf("") }
    var lastName by rememberSaveable { mutableStateOf("") }
    var mobilePhone by rememberSaveable { mutableStateOf("") }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp)) {
            OutlinedTextField(name, { name = it }, label = { Text(stringResource(R.string.add_contact_name)) })
            OutlinedTextField(lastName, { lastName = it }, label = { Text(stringResource(R.string.add_contact_last_name)) })
            // The user types only the local number; the prefix is drawn in front of the field and
            // joined to it on save.
            OutlinedTextField(
                mobilePhone, { mobilePhone = it },
                label = { Text(stringResource(R.string.add_contact_mobile_phone)) },
                leadingIcon = { Text(model.prefix) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )
            // failure holds a string resource id, and nothing is drawn while it is null.
            model.failure?.let { Text(stringResource(it.value), Modifier.padding(vertical = 8.dp)) }
            Row(Modifier.padding(top = 16.dp)) {
                TextButton(onClick = { fragment.findNavController().popBackStack() }) {
                    Text(stringResource(R.string.add_contact_button_secondary))
                }
                // The saved number is the prefix followed by the typed text: "+47" and "12345678"
                // give "+4712345678". The button is disabled while showLoading is true, so one tap
                // cannot start a second save before the first ends.
                Button(
                    onClick = { viewModel.save(model.copy(name = name, lastName = lastName, mobilePhone = model.prefix + mobilePhone)) },
                    enabled = !model.showLoading,
                ) { Text(stringResource(R.string.add_contact_button_primary)) }
            }
        }
        // Drawn last in the Box, so the indicator sits centred on top of the form.
        if (model.showLoading) LoadingIndicator(Modifier.align(Alignment.Center))
    }
}

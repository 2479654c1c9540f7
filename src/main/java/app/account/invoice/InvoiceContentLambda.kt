package app.account.invoice

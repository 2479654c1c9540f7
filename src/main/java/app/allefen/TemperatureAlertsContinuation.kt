package app.allefen

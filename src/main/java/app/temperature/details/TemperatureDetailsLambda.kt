package app.temperature.details

package dalsatro

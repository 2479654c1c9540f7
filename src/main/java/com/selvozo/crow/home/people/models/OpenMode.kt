/*
 * Names the two modes, adding and editing.
 */
package com.selvozo.crow.home.people.models

enum class OpenMode {
  ADDING,
  EDITING
}

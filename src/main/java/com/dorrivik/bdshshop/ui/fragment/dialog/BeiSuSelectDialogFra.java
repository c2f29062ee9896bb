/*
 * Declares an empty class in the dialog package with no members.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

public class BeiSuSelectDialogFra{
}

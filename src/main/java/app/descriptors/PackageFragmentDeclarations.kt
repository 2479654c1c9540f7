/*
 * Adds two lookups to PackageProvider: appending the fragments for a name, and testing whether any
 * exist.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface PackageFragmentDeclarations : PackageProvider {
    fun collectFragments(fqName: FqName, list: ArrayList<PackageFragmentDescriptor>)
    fun hasFragments(fqName: FqName): Boolean
}

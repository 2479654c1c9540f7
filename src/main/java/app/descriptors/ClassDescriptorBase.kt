/*
 * Contract for a declaration container that also reports its qualified name, its members (typed as
 * package fragments), whether it is empty, and its scopes.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ClassDescriptorBase : DeclarationContainer {
    fun getDeclaredMembers(): List<PackageFragmentDescriptor>
    fun getFqName(): FqName
    fun isEmpty(): Boolean
    fun getUnsubstitutedMemberScope(): StateValue
    fun getStaticScope(): StaticScope
}

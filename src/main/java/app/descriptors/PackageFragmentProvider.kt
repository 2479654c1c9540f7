/*
 * Answers package-fragment queries by a linear scan of a fixed list, matching each fragment by
 * exact fully qualified name.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class PackageFragmentProvider(
    private val fragments: ArrayList<PackageFragmentDescriptor>,
) : PackageFragmentDeclarations {

    /**
     * Returns a new list on every call, empty when nothing matches; fragments listed twice are
     * returned twice.
     */
    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
        return arrayListOf<PackageFragmentDescriptor>().apply {
            for (element in fragments) {
                if (element.fqName == fqName) {
                    add(element)
                }
            }
        }
    }

    /**
     * Appends to the caller's list without clearing it, so calling twice with the same name adds
     * the matches twice.
     */
    override fun collectFragments(fqName: FqName, list: ArrayList<PackageFragmentDescriptor>) {
        for (element in fragments) {
            if (element.fqName == fqName) {
                list.add(element)
            }
        }
    }

    override fun hasFragments(fqName: FqName): Boolean {
        return fragments.any { it.fqName == fqName }
    }

    /**
     * Lists only direct children that have a fragment of their own. With fragments a.b, a.b.c and
     * a.b.c.d, asking for a.b gives {a.b.c}. The set removes repeats, and nameFilter is not
     * applied.
     */
    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: (Name) -> Boolean,
    ): Collection<FqName> =
        fragments
            .asSequence()
            .map { it.fqName }
            .filter {
                // isRoot is tested first, so parent() is never called on the root name.
                !it.isRoot &&
                        it.parent() == fqName
            }
            .toSet()
}

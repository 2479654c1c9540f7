/*
 * A Runnable that branches on the int tag s: tag 0 treats the target as an
 * AndroidContentCaptureManager and runs a text-change pass, and any other tag calls onDataReady on
 * a BaseFragment. The pass runs only when manager.f() is true. It calls x(true) on the view, then
 * m and k on the semantics root with the stored root snapshot G. Next it compares each current
 * node's first text with the snapshot kept in F and reports new or changed text through l. Last,
 * it rebuilds F from the current nodes, replaces G with a fresh root snapshot and sets H to false.
 */
package androidx.compose.ui.contentcapture;

import nodes.NodeSnapshot;
import nodes.NodeWithBounds;

import semantics.SemanticsConfig;
import semantics.SemanticsConfigs;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsTreeNode;

import app.collections.CollectionsHelper;

import errors.Failures;

import java.util.List;
import java.util.Map;

import intrinsics.Intrinsics;

import intmaps.IntKeyMap;
import intmaps.MutableIntKeyMap;

import app.screen.BaseFragment;

public final class a_2 implements Runnable {

    public final int s;

    public final Object t;

    public a_2(Object obj, int i) {
        this.s = i;
        this.t = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.s) {
            case 0: {
                AndroidContentCaptureManager manager = (AndroidContentCaptureManager) this.t;
                if (manager.f()) {
                    androidx.compose.ui.platform.a_2 view = manager.s;
                    view.x(true);
                    manager.m(view.getSemanticsOwner().a(), manager.G);
                    manager.k(view.getSemanticsOwner().a(), manager.G);
                    // The keys and metadata arrays of the map returned by c() are walked directly
                    // rather than through the map's own iteration.
                    IntKeyMap currentNodes = manager.c();
                    int[] keys = currentNodes.keys;
                    long[] metadata = currentNodes.metadata;
                    // Each long in metadata packs eight one-byte slot tags, so group g covers key
                    // indices 8g to 8g+7; a negative lastGroup means there are no groups, and the
                    // walk is skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Skip groups that hold no occupied slot.
                            if (((((~slots) << 7) & slots) & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Groups before lastGroup scan all 8 slots, but for group ==
                                // lastGroup, ~0 >>> 31 is 1, so only 7 are scanned. For example,
                                // with lastGroup 2, groups 0 and 1 get 8 slots and group 2 gets 7,
                                // and the break below then ends the walk.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A tag below 128 (high bit clear) marks an occupied slot; the
                                    // tag is read from the low byte, and the shift at the end of
                                    // the loop brings the next slot's tag down.
                                    if ((slots & 255) < 128) {
                                        int id = keys[(group << 3) + slot];
                                        // previous is the snapshot stored for this id by the last
                                        // pass, or null when the id is new since then.
                                        NodeSnapshot previous = manager.F.get(id);
                                        NodeWithBounds current = (NodeWithBounds) currentNodes.get(id);
                                        SemanticsTreeNode node = current != null ? current.node : null;
                                        // A key found by the scan must map to a semantics node;
                                        // otherwise Failures.fail runs with this message and the
                                        // pass ends by throwing.
                                        if (node == null) {
                                            Failures.fail("no value for specified key");
                                            throw null;
                                        }
                                        SemanticsConfig config = node.config;
                                        int nodeId = node.id;
                                        // A node with no earlier snapshot reports its first text
                                        // whenever its config holds the text key; String.valueOf
                                        // turns an absent list into the string "null".
                                        if (previous == null) {
                                            for (Map.Entry entry : config) {
                                                Object key = entry.getKey();
                                                SemanticsKey<List<androidx.compose.ui.text.b_2>> textKey = SemanticsKeys.text;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List list = SemanticsConfigs.getOrNull(config, textKey);
                                                    manager.l(nodeId, String.valueOf(list != null ? (androidx.compose.ui.text.b_2) CollectionsHelper.first(list) : null));
                                                }
                                            }
                                        } else {
                                            // A known node reports only when the first text
                                            // differs from the one in its previous snapshot;
                                            // areEqual treats two nulls as equal, so no report is
                                            // made then.
                                            for (Map.Entry entry : config) {
                                                SemanticsKey key = (SemanticsKey) entry.getKey();
                                                SemanticsKey<List<androidx.compose.ui.text.b_2>> textKey = SemanticsKeys.text;
                                                if (Intrinsics.areEqual(key, textKey)) {
                                                    List previousList = SemanticsConfigs.getOrNull(previous.config, textKey);
                                                    androidx.compose.ui.text.b_2 previousText = previousList != null ? (androidx.compose.ui.text.b_2) CollectionsHelper.first(previousList) : null;
                                                    List currentList = SemanticsConfigs.getOrNull(config, textKey);
                                                    androidx.compose.ui.text.b_2 currentText = currentList != null ? (androidx.compose.ui.text.b_2) CollectionsHelper.first(currentList) : null;
                                                    if (!Intrinsics.areEqual(previousText, currentText)) {
                                                        manager.l(nodeId, String.valueOf(currentText));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The comparison above reads old snapshots from F, so F can only be cleared
                    // after it; each current node then gets a NodeSnapshot built from its
                    // semantics node and c().
                    MutableIntKeyMap<NodeSnapshot> snapshots = manager.F;
                    snapshots.clear();
                    IntKeyMap latestNodes = manager.c();
                    int[] latestKeys = latestNodes.keys;
                    Object[] latestValues = latestNodes.values;
                    long[] latestMetadata = latestNodes.metadata;
                    int latestLastGroup = latestMetadata.length - 2;
                    if (latestLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = latestMetadata[group];
                            if (((((~slots) << 7) & slots) & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - latestLastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 255) < 128) {
                                        int index = (group << 3) + slot;
                                        snapshots.put(latestKeys[index], new NodeSnapshot(((NodeWithBounds) latestValues[index]).node, manager.c()));
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == latestLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // G becomes the root baseline that the next pass hands to m and k.
                    manager.G = new NodeSnapshot(view.getSemanticsOwner().a(), manager.c());
                    manager.H = false;
                    return;
                }
                return;
            }
            // Any tag other than 0 expects a BaseFragment target.
            default: {
                BaseFragment baseFragment = (BaseFragment) this.t;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.onDataReady();
                return;
            }
        }
    }
}

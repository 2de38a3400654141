package app.scheduling

import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import tasks.HeapOwner
import tasks.TaskNode

/**
 * Binary min-heap ordered by TaskNode.compareTo. Each queued node's index always equals its slot
 * in items, and its heap owner is set while it is queued.
 */
open class TaskHeap {
  /** The backing array of heap elements. */
  @JvmField var items: Array<TaskNode?>? = null
  /** Count of elements in the heap. */
  @Volatile private var `_size$volatile`: Int = 0

  /** Adds a new node to this heap. Does not attempt to ensure uniqueness of nodes. */
  fun add(node: TaskNode) {
    val heap = this
    // The owner is attached before insertion, so removeIfQueued treats the node as queued from
    // here on.
    node.setHeap(heap as HeapOwner)
    var localItems = heap.items
    // Double the length of the array when running out of room.
    if (localItems == null) {
      localItems = arrayOfNulls(4)
      heap.items = localItems
    } else if (sizeUpdater.get(heap) >= localItems.size) {
      // When the array is full, capacity doubles from the current size: 4, then 8, then 16.
      localItems = Arrays.copyOf(localItems, sizeUpdater.get(heap) * 2)
      heap.items = localItems
    }
    // Add to the end.
    localItems[sizeUpdater.getAndIncrement(heap)] = node
    // Size was already incremented, so size - 1 is the slot just written. For example, with size 3
    // the node goes into slot 3, size becomes 4, and index is 3.
    node.index = sizeUpdater.get(heap) - 1
    // Swap upwards until this item has a parent of lesser value.
    heap.siftUp(sizeUpdater.get(heap) - 1)
  }

  /** Removes the given [node] from the backing heap if it currently belongs to a heap. */
  fun removeIfQueued(node: TaskNode) {
    // The owner check and the removal run under this heap's monitor, so the node cannot be
    // detached between them.
    synchronized(this) {
      if (node.heapOwner() != null) {
        removeAt(node.index)
      }
    }
  }

  /** Removes the task at the given [index] from the backing heap and detaches it. */
  fun removeAt(index: Int): TaskNode {
    // Requires items to be allocated and 0 <= index < size. The last element is moved into index
    // and then re-sifted.
    val localItems: Array<TaskNode?> = items!!
    val heap = this
    // After the decrement, size is the slot of the last element.
    sizeUpdater.decrementAndGet(heap)
    var index = index
    // If index was the last slot, nothing moves and only the detach below runs.
    if (index < sizeUpdater.get(heap)) {
      heap.swap(index, sizeUpdater.get(heap))
      // Possibly sift up
      val parent = (index - 1) / 2

      // The moved element comes from another subtree and may be smaller than its new parent. In
      // that case it can only go up; otherwise it can only go down.
      if (index > 0 && localItems[index]!!.compareTo(localItems[parent]!!) < 0) {
        heap.swap(index, parent)
        heap.siftUp(parent)
      } else {
        // Swap downwards until item has no children of lesser value.
        while (true) {
          val childLeft = index * 2 + 1
          if (childLeft >= sizeUpdater.get(heap)) {
            break
          }
          val childRight = index * 2 + 2
          val smallerChildIdx =
            if (childRight < sizeUpdater.get(heap) &&
              localItems[childRight]!!.compareTo(localItems[childLeft]!!) < 0
            ) {
              childRight
            } else {
              childLeft
            }
          if (localItems[index]!!.compareTo(localItems[smallerChildIdx]!!) > 0) {
            heap.swap(index, smallerChildIdx)
            index = smallerChildIdx
          } else {
            break
          }
        }
      }
    }
    // The removed node now sits in the old last slot. It is detached and the slot is cleared so
    // the array no longer holds it.
    val node = localItems[sizeUpdater.get(heap)]!!
    node.setHeap(null)
    node.index = -1
    localItems[sizeUpdater.get(heap)] = null
    return node
  }

  /** Swaps upwards the item at the given [index]. */
  fun siftUp(index: Int) {
    val localItems: Array<TaskNode?> = items!!
    var index = index
    // Swap upwards until this item has a parent of lesser value.
    var parent = (index - 1) / 2
    // The index > 0 check stops at the root, where (0 - 1) / 2 truncates to 0.
    while (index > 0 && localItems[parent]!!.compareTo(localItems[index]!!) > 0) {
      swap(index, parent)
      index = parent
      // Re-assign parent
      parent = (index - 1) / 2
    }
  }

  /** Swaps the items at the given indices. */
  fun swap(idx1: Int, idx2: Int) {
    // Positions and node.index are swapped together so the index invariant holds.
    val localItems: Array<TaskNode?> = items!!
    val a = localItems[idx2]!!
    val b = localItems[idx1]!!
    localItems[idx1] = a
    localItems[idx2] = b
    a.index = idx1
    b.index = idx2
  }

  companion object {
    /**
     * The updater finds the field by its name string, so renaming the field makes newUpdater throw
     * when the class initializes.
     */
    @JvmField
    val sizeUpdater: AtomicIntegerFieldUpdater<TaskHeap> =
      AtomicIntegerFieldUpdater.newUpdater(TaskHeap::class.java, "_size\$volatile")
  }
}

/*
 * Holds up to ten context instance handles, each tied to one fixed string id and kept in its own
 * volatile field. computeIfAbsent, getIfPresent and remove send an id through a string switch to a
 * slot number and then work on that slot's field. An id outside the ten throws
 * IllegalArgumentException. Creating or clearing a slot takes that slot's own lock, which is made
 * on first need and installed with a compare-and-set, so different slots never share a lock.
 * getIfPresent and getAllPresent read without locking and rely on the fields being volatile, while
 * removeEach empties every slot before handing the removed handles to a consumer.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Generated context instances.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {
    /**
     * Slot 0's handle, where null means empty. It is volatile so that the unlocked first check in
     * create0 and the plain reads in getIfPresent and getAllPresent see a handle that another
     * thread has fully stored.
     */
    private volatile ContextInstanceHandle instance0;
    /**
     * Slot 0's lock stays null until the first create0 or remove0 that needs it. Only
     * LOCK0_UPDATER installs it, and no code here sets it back to null.
     */
    private volatile Lock lock0;
    /**
     * Atomic view of the lock0 field, used so that threads racing to make slot 0's lock all end up
     * with one lock. The name string must match a declared volatile Lock field, or class
     * initialisation fails.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK0_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock0");
    /**
     * Slot 1's handle, used the same way as instance0 but by create1, remove1 and the readers.
     */
    private volatile ContextInstanceHandle instance1;
    /**
     * Slot 1's lock, installed only through LOCK1_UPDATER.
     */
    private volatile Lock lock1;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK1_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock1");
    /**
     * Slot 2's handle and lock; they follow the same rules as slot 0.
     */
    private volatile ContextInstanceHandle instance2;
    private volatile Lock lock2;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK2_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock2");
    /**
     * Slot 3's handle and lock, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance3;
    private volatile Lock lock3;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK3_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock3");
    /**
     * Slot 4's handle and lock, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance4;
    private volatile Lock lock4;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK4_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock4");
    /**
     * Slot 5's handle and lock, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance5;
    private volatile Lock lock5;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK5_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock5");
    /**
     * Slot 6's handle and lock, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance6;
    private volatile Lock lock6;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK6_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock6");
    /**
     * Slot 7's handle and lock, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance7;
    private volatile Lock lock7;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK7_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock7");
    /**
     * Slot 8's handle and lock, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance8;
    private volatile Lock lock8;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK8_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock8");
    /**
     * Slot 9's handle and lock, the last of the ten slots, guarded as for slot 0.
     */
    private volatile ContextInstanceHandle instance9;
    private volatile Lock lock9;
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK9_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock9");

    /**
     * Returns slot 0's lock, making it on first use without blocking. If two threads both see
     * null, each builds a ReentrantLock, but only one compare-and-set succeeds. The loser drops
     * its own lock and re-reads lock0, which now holds the winner's lock, so every caller locks
     * the same object.
     */
    private Lock lazyLock0() {
        Lock l = lock0;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            // After a failed compare-and-set, lock0 is known to be non-null, because only a
            // successful swap from null writes it.
            return LOCK0_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock0;
        }
        return l;
    }

    /**
     * Same lazy, race-safe lock creation as lazyLock0, for slot 1.
     */
    private Lock lazyLock1() {
        Lock l = lock1;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK1_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock1;
        }
        return l;
    }

    /**
     * Lazy lock for slot 2, made the same way as lazyLock0.
     */
    private Lock lazyLock2() {
        Lock l = lock2;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK2_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock2;
        }
        return l;
    }

    /**
     * Lazy lock for slot 3, made the same way as lazyLock0.
     */
    private Lock lazyLock3() {
        Lock l = lock3;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK3_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock3;
        }
        return l;
    }

    /**
     * Lazy lock for slot 4, made the same way as lazyLock0.
     */
    private Lock lazyLock4() {
        Lock l = lock4;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK4_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock4;
        }
        return l;
    }

    /**
     * Lazy lock for slot 5, made the same way as lazyLock0.
     */
    private Lock lazyLock5() {
        Lock l = lock5;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK5_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock5;
        }
        return l;
    }

    /**
     * Lazy lock for slot 6, made the same way as lazyLock0.
     */
    private Lock lazyLock6() {
        Lock l = lock6;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK6_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock6;
        }
        return l;
    }

    /**
     * Lazy lock for slot 7, made the same way as lazyLock0.
     */
    private Lock lazyLock7() {
        Lock l = lock7;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK7_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock7;
        }
        return l;
    }

    /**
     * Lazy lock for slot 8, made the same way as lazyLock0.
     */
    private Lock lazyLock8() {
        Lock l = lock8;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK8_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock8;
        }
        return l;
    }

    /**
     * Lazy lock for slot 9, made the same way as lazyLock0.
     */
    private Lock lazyLock9() {
        Lock l = lock9;
        if (l == null) {
            ReentrantLock newLock = new ReentrantLock();
            return LOCK9_UPDATER.compareAndSet(this, null, newLock) ? newLock : lock9;
        }
        return l;
    }

    /**
     * Returns the handle stored for id and calls supplier only when that slot is empty. A null id
     * makes the String switch throw NullPointerException, and any id other than the ten listed
     * throws IllegalArgumentException. The supplier's result is cast to ContextInstanceHandle, so
     * a supplier that yields another type fails with ClassCastException inside the slot's lock,
     * which the finally block still releases.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String id, Supplier supplier) {
        switch (id) {
            case "EmDY4rQDgMT135GB0eCVHNuHbAI":
                return create0(supplier);
            case "4wLhrmf7nHJEJLv-JhTNAEUpblM":
                return create1(supplier);
            case "w2r-zyJzwo_9e0uLm0mM-oflzQg":
                return create2(supplier);
            case "ucTOZ_bz2h2Qb2fnmc7JHP6LNgM":
                return create3(supplier);
            case "vJB3ioXQzCW-eqBjl5_wZgHDi9U":
                return create4(supplier);
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return create5(supplier);
            case "0pmCzYPh36dwmGChLRJwMzh1UWc":
                return create6(supplier);
            case "CMrQ2qokpeSCdKYERBZ41obmzDU":
                return create7(supplier);
            case "f4pLa6U0kz4gv_bDugnKUMylZFU":
                return create8(supplier);
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return create9(supplier);
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Double-checked creation for slot 0. The first read skips the lock once a handle exists, and
     * the second read under the lock stops a thread that waited behind another creator from
     * calling the supplier again. Example: threads A and B both see null, A locks, builds h and
     * stores it, then B locks, reads h and returns it, so the supplier ran once. If the supplier
     * returns null, the slot stays empty and the next call runs it again. If the supplier throws,
     * the slot stays empty and the lock is released.
     */
    private ContextInstanceHandle create0(Supplier supplier) {
        ContextInstanceHandle hnd = instance0;
        if (hnd == null) {
            Lock lock = lazyLock0();
            lock.lock();
            try {
                hnd = instance0;
                if (hnd == null) {
                    // The supplier runs while the lock is held, so other callers for this slot
                    // wait until it returns.
                    hnd = (ContextInstanceHandle) supplier.get();
                    // The handle is stored before unlocking, so any thread that gets the lock next
                    // finds it in the re-check.
                    instance0 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 1, following the same steps and edge cases as create0.
     */
    private ContextInstanceHandle create1(Supplier supplier) {
        ContextInstanceHandle hnd = instance1;
        if (hnd == null) {
            Lock lock = lazyLock1();
            lock.lock();
            try {
                hnd = instance1;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance1 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 2, as in create0.
     */
    private ContextInstanceHandle create2(Supplier supplier) {
        ContextInstanceHandle hnd = instance2;
        if (hnd == null) {
            Lock lock = lazyLock2();
            lock.lock();
            try {
                hnd = instance2;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance2 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 3, as in create0.
     */
    private ContextInstanceHandle create3(Supplier supplier) {
        ContextInstanceHandle hnd = instance3;
        if (hnd == null) {
            Lock lock = lazyLock3();
            lock.lock();
            try {
                hnd = instance3;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance3 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 4, as in create0.
     */
    private ContextInstanceHandle create4(Supplier supplier) {
        ContextInstanceHandle hnd = instance4;
        if (hnd == null) {
            Lock lock = lazyLock4();
            lock.lock();
            try {
                hnd = instance4;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance4 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 5, as in create0.
     */
    private ContextInstanceHandle create5(Supplier supplier) {
        ContextInstanceHandle hnd = instance5;
        if (hnd == null) {
            Lock lock = lazyLock5();
            lock.lock();
            try {
                hnd = instance5;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance5 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 6, as in create0.
     */
    private ContextInstanceHandle create6(Supplier supplier) {
        ContextInstanceHandle hnd = instance6;
        if (hnd == null) {
            Lock lock = lazyLock6();
            lock.lock();
            try {
                hnd = instance6;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance6 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 7, as in create0.
     */
    private ContextInstanceHandle create7(Supplier supplier) {
        ContextInstanceHandle hnd = instance7;
        if (hnd == null) {
            Lock lock = lazyLock7();
            lock.lock();
            try {
                hnd = instance7;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance7 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 8, as in create0.
     */
    private ContextInstanceHandle create8(Supplier supplier) {
        ContextInstanceHandle hnd = instance8;
        if (hnd == null) {
            Lock lock = lazyLock8();
            lock.lock();
            try {
                hnd = instance8;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance8 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Double-checked creation for slot 9, as in create0.
     */
    private ContextInstanceHandle create9(Supplier supplier) {
        ContextInstanceHandle hnd = instance9;
        if (hnd == null) {
            Lock lock = lazyLock9();
            lock.lock();
            try {
                hnd = instance9;
                if (hnd == null) {
                    hnd = (ContextInstanceHandle) supplier.get();
                    instance9 = hnd;
                }
            } finally {
                lock.unlock();
            }
        }
        return hnd;
    }

    /**
     * Unlocked lookup that returns the slot's current handle or null and never calls a supplier.
     * It can return null while another thread is still inside the create method for the same id,
     * because the field is written only after the supplier returns. Unknown and null ids throw as
     * they do in computeIfAbsent.
     */
    @Override
    public ContextInstanceHandle getIfPresent(String id) {
        switch (id) {
            case "EmDY4rQDgMT135GB0eCVHNuHbAI":
                return instance0;
            case "4wLhrmf7nHJEJLv-JhTNAEUpblM":
                return instance1;
            case "w2r-zyJzwo_9e0uLm0mM-oflzQg":
                return instance2;
            case "ucTOZ_bz2h2Qb2fnmc7JHP6LNgM":
                return instance3;
            case "vJB3ioXQzCW-eqBjl5_wZgHDi9U":
                return instance4;
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return instance5;
            case "0pmCzYPh36dwmGChLRJwMzh1UWc":
                return instance6;
            case "CMrQ2qokpeSCdKYERBZ41obmzDU":
                return instance7;
            case "f4pLa6U0kz4gv_bDugnKUMylZFU":
                return instance8;
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return instance9;
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * Empties the slot for id and returns what it held, or null if it was already empty. The slot
     * can be filled again later by computeIfAbsent. Unknown ids throw IllegalArgumentException.
     */
    @Override
    public ContextInstanceHandle remove(String id) {
        switch (id) {
            case "EmDY4rQDgMT135GB0eCVHNuHbAI":
                return remove0();
            case "4wLhrmf7nHJEJLv-JhTNAEUpblM":
                return remove1();
            case "w2r-zyJzwo_9e0uLm0mM-oflzQg":
                return remove2();
            case "ucTOZ_bz2h2Qb2fnmc7JHP6LNgM":
                return remove3();
            case "vJB3ioXQzCW-eqBjl5_wZgHDi9U":
                return remove4();
            case "vp275ZZxGKm2mmG97dNkv007YMI":
                return remove5();
            case "0pmCzYPh36dwmGChLRJwMzh1UWc":
                return remove6();
            case "CMrQ2qokpeSCdKYERBZ41obmzDU":
                return remove7();
            case "f4pLa6U0kz4gv_bDugnKUMylZFU":
                return remove8();
            case "N80A159oF8msb0BBZG1sW4wdTGk":
                return remove9();
            default:
                throw new IllegalArgumentException("Unknown bean identifier");
        }
    }

    /**
     * The unlocked null test lets removal of an empty slot return at once without making a lock.
     * When a handle is found, the read-and-clear runs under slot 0's lock, so it cannot fall
     * between create0's re-check and its write. If another remover cleared the slot first, the
     * locked read yields null and that is returned.
     */
    private ContextInstanceHandle remove0() {
        if (instance0 != null) {
            Lock lock = lazyLock0();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance0;
                instance0 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 1, with the same early return on empty as remove0.
     */
    private ContextInstanceHandle remove1() {
        if (instance1 != null) {
            Lock lock = lazyLock1();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance1;
                instance1 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 2, as in remove0.
     */
    private ContextInstanceHandle remove2() {
        if (instance2 != null) {
            Lock lock = lazyLock2();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance2;
                instance2 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 3, as in remove0.
     */
    private ContextInstanceHandle remove3() {
        if (instance3 != null) {
            Lock lock = lazyLock3();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance3;
                instance3 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 4, as in remove0.
     */
    private ContextInstanceHandle remove4() {
        if (instance4 != null) {
            Lock lock = lazyLock4();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance4;
                instance4 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 5, as in remove0.
     */
    private ContextInstanceHandle remove5() {
        if (instance5 != null) {
            Lock lock = lazyLock5();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance5;
                instance5 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 6, as in remove0.
     */
    private ContextInstanceHandle remove6() {
        if (instance6 != null) {
            Lock lock = lazyLock6();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance6;
                instance6 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 7, as in remove0.
     */
    private ContextInstanceHandle remove7() {
        if (instance7 != null) {
            Lock lock = lazyLock7();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance7;
                instance7 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 8, as in remove0.
     */
    private ContextInstanceHandle remove8() {
        if (instance8 != null) {
            Lock lock = lazyLock8();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance8;
                instance8 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Locked read-and-clear for slot 9, as in remove0.
     */
    private ContextInstanceHandle remove9() {
        if (instance9 != null) {
            Lock lock = lazyLock9();
            lock.lock();
            try {
                ContextInstanceHandle hnd = instance9;
                instance9 = null;
                return hnd;
            } finally {
                lock.unlock();
            }
        }
        return null;
    }

    /**
     * Copies each field into a local once, then adds each non-null one to a new HashSet, so the
     * caller can change the result without touching the slots. No lock is taken, so a slot that is
     * filled or cleared during the call may or may not appear. With slots 2 and 7 filled, the set
     * holds those two handles; with all slots empty it is an empty set, not null.
     */
    @Override
    public Set getAllPresent() {
        ContextInstanceHandle instance0 = this.instance0;
        ContextInstanceHandle instance1 = this.instance1;
        ContextInstanceHandle instance2 = this.instance2;
        ContextInstanceHandle instance3 = this.instance3;
        ContextInstanceHandle instance4 = this.instance4;
        ContextInstanceHandle instance5 = this.instance5;
        ContextInstanceHandle instance6 = this.instance6;
        ContextInstanceHandle instance7 = this.instance7;
        ContextInstanceHandle instance8 = this.instance8;
        ContextInstanceHandle instance9 = this.instance9;
        // HashSet uses the handles' equals and hashCode, so two slots holding equal handles give a
        // single element.
        Set instances = new HashSet();
        if (instance0 != null) {
            instances.add(instance0);
        }
        if (instance1 != null) {
            instances.add(instance1);
        }
        if (instance2 != null) {
            instances.add(instance2);
        }
        if (instance3 != null) {
            instances.add(instance3);
        }
        if (instance4 != null) {
            instances.add(instance4);
        }
        if (instance5 != null) {
            instances.add(instance5);
        }
        if (instance6 != null) {
            instances.add(instance6);
        }
        if (instance7 != null) {
            instances.add(instance7);
        }
        if (instance8 != null) {
            instances.add(instance8);
        }
        if (instance9 != null) {
            instances.add(instance9);
        }
        return instances;
    }

    /**
     * Clears all ten slots in order from 0 to 9, each under its own lock, and only then passes the
     * removed handles to consumer. The callbacks therefore run with no slot lock held, after every
     * slot has been cleared. Slots that were already empty are skipped, and a null consumer still
     * clears every slot and simply drops the handles.
     */
    @Override
    public void removeEach(Consumer consumer) {
        ContextInstanceHandle instance0 = remove0();
        ContextInstanceHandle instance1 = remove1();
        ContextInstanceHandle instance2 = remove2();
        ContextInstanceHandle instance3 = remove3();
        ContextInstanceHandle instance4 = remove4();
        ContextInstanceHandle instance5 = remove5();
        ContextInstanceHandle instance6 = remove6();
        ContextInstanceHandle instance7 = remove7();
        ContextInstanceHandle instance8 = remove8();
        ContextInstanceHandle instance9 = remove9();
        // If consumer throws, the handles after the failing one are not passed on, but their slots
        // are already empty.
        if (consumer != null) {
            if (instance0 != null) {
                consumer.accept(instance0);
            }
            if (instance1 != null) {
                consumer.accept(instance1);
            }
            if (instance2 != null) {
                consumer.accept(instance2);
            }
            if (instance3 != null) {
                consumer.accept(instance3);
            }
            if (instance4 != null) {
                consumer.accept(instance4);
            }
            if (instance5 != null) {
                consumer.accept(instance5);
            }
            if (instance6 != null) {
                consumer.accept(instance6);
            }
            if (instance7 != null) {
                consumer.accept(instance7);
            }
            if (instance8 != null) {
                consumer.accept(instance8);
            }
            if (instance9 != null) {
                consumer.accept(instance9);
            }
        }
    }
}

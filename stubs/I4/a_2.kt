// Stand-in for WorkManager's minified WorkGenerationalId (jar not added).
package I4

/** A work id. */
class a_2

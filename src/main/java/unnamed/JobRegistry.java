/*
 * Tracks running jobs by key in two maps: one for jobs that only read from cache, and one for all
 * others. The same key can therefore hold one job of each kind, and each job picks its map from
 * its own onlyRetrieveFromCache flag.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class JobRegistry {
  public final Map<Key, Job<?>> jobs = new HashMap<Key, Job<?>>();
  public final Map<Key, Job<?>> onlyCacheJobs = new HashMap<Key, Job<?>>();

  public Job<?> getJob(Key key, boolean onlyRetrieveFromCache) {
    return getJobMap(onlyRetrieveFromCache).get(key);
  }

  public void removeJob(Key key, Job<?> current) {
    Map<Key, Job<?>> jobMap = getJobMap(current.onlyRetrieveFromCache());
    // The entry is removed only if the job stored under the key is this one, so a newer job that
    // replaced it is kept.
    if (current.equals(jobMap.get(key))) {
      jobMap.remove(key);
    }
  }

  public void addJob(Key key, Job<?> job) {
    getJobMap(job.onlyRetrieveFromCache()).put(key, job);
  }

  public final Map<Key, Job<?>> getJobMap(boolean onlyRetrieveFromCache) {
    return onlyRetrieveFromCache ? onlyCacheJobs : jobs;
  }
}

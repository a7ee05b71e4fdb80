/*
 * Makes HomeworkExerciseToExerciseItemMapper instances with its no-argument constructor; create
 * always returns one shared factory held in a lazily loaded holder class, while get and
 * newInstance return a new mapper on every call.
 */
package eu.weldador.mozabook.ui.homework;

import dagger.internal.Factory;

public final class HomeworkExerciseToExerciseItemMapper_Factory implements Factory<HomeworkExerciseToExerciseItemMapper> {
  @Override
  public HomeworkExerciseToExerciseItemMapper get() {
    return newInstance();
  }

  public static HomeworkExerciseToExerciseItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeworkExerciseToExerciseItemMapper newInstance() {
    return new HomeworkExerciseToExerciseItemMapper();
  }

  private static final class InstanceHolder {
    private static final HomeworkExerciseToExerciseItemMapper_Factory INSTANCE = new HomeworkExerciseToExerciseItemMapper_Factory();
  }
}

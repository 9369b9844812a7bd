/*
 * Declares the binding base for the quiz screen. It holds a CoordinatorLayout root, an inner
 * ConstraintLayout, a title, a character image, three option buttons, a submit button, an
 * AnswerView, a result text, three "previously" images on a background, a progress bar and a
 * ViewPager2. Each is a final field assigned once in the constructor, in the order the subclass
 * casts them from its mapped view array. An ErrorHandlingViewModel and a QuizQuestionCallbacks are
 * stored in public fields and changed only through the abstract setters. The implementation uses
 * those setters to mark dirty bits and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.base.model.ErrorHandlingViewModel;
import app.quiz.question.QuizQuestionCallbacks;

import com.sellenia.edlock.component.widget.view.answer.AnswerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class QuizBinding extends ViewDataBinding {
  public final View quizRoot;

  public final FloatingActionButton submitButton;

  public final AnswerView answerView;

  public final ImageView quizCharacter;

  public final FloatingActionButton firstButton;

  public final FloatingActionButton secondButton;

  public final ConstraintLayout previouslyBackground;

  public final ImageView previouslyFirst;

  public final ImageView previouslySecond;

  public final ImageView previouslyThird;

  public final ProgressBar progressBar;

  public final FloatingActionButton thirdButton;

  public final TextView resultText;

  public final ConstraintLayout quizRootConstraint;

  public final CoordinatorLayout coordinatorLayout;

  public final TextView quizTitle;

  public final ViewPager2 videoViewPager;

  /**
   * Its loading LiveData controls progressBar visibility; a null model reads as not loading.
   */
  public ErrorHandlingViewModel mQuizViewModel;

  /**
   * Receives clicks from the root view, the three option buttons and submit; while null, those
   * clicks are no-ops.
   */
  public QuizQuestionCallbacks mQuizListener;

  /**
   * Parameter order must match the casts in the implementation; a mismatch throws
   * ClassCastException or binds the wrong view.
   */
  public QuizBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier,
      View quizRoot, FloatingActionButton submitButton, AnswerView answerView,
      ImageView quizCharacter, FloatingActionButton firstButton, FloatingActionButton secondButton,
      ConstraintLayout previouslyBackground, ImageView previouslyFirst, ImageView previouslySecond,
      ImageView previouslyThird, ProgressBar progressBar, FloatingActionButton thirdButton,
      TextView resultText, ConstraintLayout quizRootConstraint,
      CoordinatorLayout coordinatorLayout, TextView quizTitle, ImageView quizWallpaper,
      ViewPager2 videoViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizRoot = quizRoot;
    this.submitButton = submitButton;
    this.answerView = answerView;
    this.quizCharacter = quizCharacter;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.previouslyBackground = previouslyBackground;
    this.previouslyFirst = previouslyFirst;
    this.previouslySecond = previouslySecond;
    this.previouslyThird = previouslyThird;
    this.progressBar = progressBar;
    this.thirdButton = thirdButton;
    this.resultText = resultText;
    this.quizRootConstraint = quizRootConstraint;
    this.coordinatorLayout = coordinatorLayout;
    this.quizTitle = quizTitle;
    this.videoViewPager = videoViewPager;
  }

  public abstract void setQuizListener(QuizQuestionCallbacks quizListener);

  public abstract void setQuizViewModel(ErrorHandlingViewModel quizViewModel);
}

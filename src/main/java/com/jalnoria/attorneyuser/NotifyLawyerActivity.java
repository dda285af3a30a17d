package com.jalnoria.attorneyuser;

/**
 * 通知律师 (older name of the waiting screen): the same screen as NotifyLawyerFindActivity, with
 * its notify button, cancel and picture bound by NotifyLawyerActivity_ViewBinding.
 */
public class NotifyLawyerActivity extends NotifyLawyerFindActivity {
}

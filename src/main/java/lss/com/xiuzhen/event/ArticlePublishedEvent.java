package lss.com.xiuzhen.event;

/**
 * EventBus event posted once a new topic has been published, so that topic lists can reload.
 */
public class ArticlePublishedEvent {
}
